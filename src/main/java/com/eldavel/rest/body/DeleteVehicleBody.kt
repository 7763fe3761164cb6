/*
 * Request body holding only the id of the vehicle to delete.
 */
package com.eldavel.rest.body

data class DeleteVehicleBody(
    private val vehicle_id: Int
)
