package com.eldavel.domain

/**
 * Filters of the program route list: the work category and the contractor company.
 */
data class ProgramRouteParam(
    val categoryId: Int?,
    val companyId: Int?
)
