/*
 * Mutable filters for a program report search; page starts at 1 and every other filter starts
 * null.
 */
package com.eldavel.entity

data class ProgramReportSearchParam(
    var page: Int = 1,
    var typeId: Int? = null,
    var type: String? = null,
    var month: Int? = null,
    var year: Int? = null,
    var companyId: Int? = null,
    var categoryId: Int? = null,
    var statusId: Int? = null
)
