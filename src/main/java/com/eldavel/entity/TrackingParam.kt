/*
 * Mutable page number with optional month and year filters for a paged lookup.
 */
package com.eldavel.entity

data class TrackingParam(
    var page: Int,
    var month: Int? = null,
    var year: Int? = null
)
