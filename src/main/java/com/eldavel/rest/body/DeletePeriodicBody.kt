/*
 * Holds a single, possibly null, periodic identifier as a request body.
 */
package com.eldavel.rest.body

data class DeletePeriodicBody(
    private val periodic_id: Int?
)
