/*
 * Bundles a multipart photo with an optional id and EFT details for an upload.
 */
package com.eldavel.entity

import okhttp3.MultipartBody

data class UploadClaimParam (
    val photo: MultipartBody.Part,
    val id: String?,
    val eftNumber: String?,
    val eftDate: String?
)
