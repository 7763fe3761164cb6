/*
 * Holds optional report query values; each stays null unless passed in.
 */
package com.eldavel.entity

data class ReportStatisticParam(
    val stateId: String? = null,
    val month: String? = null,
    val year: String? = null,
    val type: String? = null,
)
