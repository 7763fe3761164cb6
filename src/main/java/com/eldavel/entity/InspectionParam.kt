/*
 * Holds paging and optional filters for an inspection list, starting at page one.
 */
package com.eldavel.entity

data class InspectionParam(
    var page: Int = 1,
    var month: Int? = null,
    var year: Int? = null,
    val stateId: Int? = null,
    var route: FilterRoute? = null,
    var status: FilterStatus? = null,
)
