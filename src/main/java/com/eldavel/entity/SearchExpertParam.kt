/*
 * Groups an expert search query with a company id and an optional page.
 */
package com.eldavel.entity

data class SearchExpertParam(
    val companyId: Int,
    val query: String,
    val page: Int?
)
