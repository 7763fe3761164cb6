/*
 * Carries a query string, its type and an optional page number.
 */
package com.eldavel.entity

data class QueryParam(
    val query: String,
    val type: String,
    val page: Int?
)
