/*
 * Holds input for creating a company, keeping multi-select choices as integer lists; stateId
 * defaults to 0.
 */
package com.eldavel.ui.state

import com.eldavel.entity.CommonIdNameItem

data class CreateCompanyState(
    val companyName: String? = null,
    val scopeOfWorks: List<Int> = emptyList(),
    val districts: List<Int> = emptyList(),
    val stateId: Int = 0,
    val routes: List<Int> = emptyList(),
    val supervisor: CommonIdNameItem? = null,
    val registerNumber: String? = null
)
