/*
 * Mutable holder for an optional month, year, type and filter.
 */
package com.eldavel.domain

data class JKRDistrictParam(
    var month: Int? = null,
    var year: Int? = null,
    var type: String? = null,
    var filter: Int? = null,
)
