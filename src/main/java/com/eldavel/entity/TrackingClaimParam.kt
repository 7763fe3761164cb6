/*
 * Mutable paging and filter values for a claim lookup, with the filters defaulting to null.
 */
package com.eldavel.entity

data class TrackingClaimParam(
    var page: Int,
    var month: Int? = null,
    var year: Int? = null,
    var pbt: String? = null,
    var status: String? = null
)
