/*
 * Groups a report id, optional feedback text and a required format type.
 */
package com.eldavel.rest.body

data class FeedbackParam(
    private val report_id: Int,
    private val feedback: String?,
    private val format_type: String
)
