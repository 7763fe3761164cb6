/*
 * Carries a multipart photo part, its disaster id and its creation time.
 */
package com.eldavel.rest.body

import okhttp3.MultipartBody

data class DisasterPhotoBody(
    val photo: MultipartBody.Part,
    val disasterId: Int,
    val createdAt: Long
)
