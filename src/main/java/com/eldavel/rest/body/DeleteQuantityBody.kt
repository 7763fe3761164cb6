/*
 * Pairs a report id with a uuid string as a request body.
 */
package com.eldavel.rest.body

data class DeleteQuantityBody(
    private val report_id: Int,
    private val uuid: String
)
