/*
 * Paged search request with a type and optional month, year, company, category and status filters.
 */
package com.eldavel.rest.body

data class SearchProgramBody(
        val type: String,
        var page: Int,
        var month: Int? = null,
        var year: Int? = null,
        var companyId: Int? = null,
        var categoryId: Int? = null,
        var statusId: Int? = null
)
