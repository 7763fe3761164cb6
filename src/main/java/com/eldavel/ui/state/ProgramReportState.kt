/*
 * Program report choices of company, category and status, each null by default.
 */
package com.eldavel.ui.state

import com.eldavel.entity.CommonIdNameItem

data class ProgramReportState(
    val company: CommonIdNameItem? = null,
    val category: CommonIdNameItem? = null,
    val status: CommonIdNameItem? = null
)
