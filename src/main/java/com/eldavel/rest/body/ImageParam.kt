/*
 * Pairs a report type number with an id; the empty companion object lets extensions be declared on
 * it.
 */
package com.eldavel.rest.body

data class ImageParam(
    val reportType: Int,
    val id: Int
) {
    companion object
}
