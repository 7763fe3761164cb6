/*
 * Vehicle request body whose snake_case property names serve directly as the serialized keys.
 */
package com.eldavel.rest.body

data class AddVehicleBody (
    private var company_id: Int,
    private var vehicle_type: String,
    private var vehicle_brand: String,
    private var vehicle_plat: String,
    private var vehicle_expired: String
)
