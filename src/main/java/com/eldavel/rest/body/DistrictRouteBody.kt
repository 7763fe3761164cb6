/*
 * Wraps a list of district ids as a request body.
 */
package com.eldavel.rest.body

data class DistrictRouteBody(
    private var district: List<Int>
)
