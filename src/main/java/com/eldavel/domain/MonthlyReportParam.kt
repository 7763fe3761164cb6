/*
 * Nullable company, branch, month and year fields; the ids and period are reassignable.
 */
package com.eldavel.domain

data class MonthlyReportParam(
    var companyId: Int? = null,
    var month: Int? = null,
    var year: Int? = null,
    var branchId: Int? = null,
    val branchName: String? = null,
    val companyName: String? = null
)
