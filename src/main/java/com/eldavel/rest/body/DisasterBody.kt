/*
 * Carries a multipart photo part with its category, optional coordinates, creation time and
 * optional identifiers.
 */
package com.eldavel.rest.body

import okhttp3.MultipartBody

data class DisasterBody(
    val photo: MultipartBody.Part,
    val category: Int,
    val latitude: Double?,
    val longitude: Double?,
    val createdAt: Long,
    val uuid: String?,
    val localUuid: String?,
)
