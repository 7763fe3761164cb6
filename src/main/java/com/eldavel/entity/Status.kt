package com.eldavel.entity

/**
 * An inspection's action status: remark, action date (epoch) and notes.
 */
data class Status(
    val remark: String?,
    val actionDate: Long,
    val notes: String?
)
