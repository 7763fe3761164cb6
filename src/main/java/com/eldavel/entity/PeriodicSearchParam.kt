/*
 * Holds a search's id and type, plus optional filters; page defaults to 1.
 */
package com.eldavel.entity

data class PeriodicSearchParam(
    val id: Int?,
    val type: String?,
    var page: Int? = 1,
    var routeId: Int? = null,
    var categoryId: Int? = null,
    var year: Int? = null,
)
