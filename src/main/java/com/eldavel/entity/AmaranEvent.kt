/*
 * Pairs a refresh flag with an optional report id.
 */
package com.eldavel.entity

data class AmaranEvent(
    val refresh: Boolean,
    val reportId: Int?
)
