/*
 * Carries one photo upload's position, capture time, identifiers and optional tags.
 */
package com.eldavel.rest.body

/**
 * routId and companyId default to 0, not null; uuid and localUuid have no defaults.
 */
data class UploadPhotoBody(
    val category: String? = null,
    val latitude: Double,
    val longitude: Double,
    val createdAt: Long,
    val uuid: String?,
    val localUuid: String?,
    val imageType: String? = null,
    val accuracy: Double? = null,
    val routId: Int? = 0,
    val companyId: Int? = 0,
    val section: String? = null,
    val sectionEnd: String? = null
)
