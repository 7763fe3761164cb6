/*
 * Rating request for a report; checklist defaults to an empty list.
 */
package com.eldavel.rest.body

data class RatingParam(
    val report_id: Int,
    val type: String?,
    val notes: String?,
    val format_type: String?,
    val checklist: List<Int> = ArrayList(),
)
