/*
 * Holds a periodic id, an optional category and a coordinate pair.
 */
package com.eldavel.rest.body

data class UploadPeriodicPhotoBody(
    val periodicId: Int,
    val category: String?,
    val latitude: Double,
    val longitude: Double
)
