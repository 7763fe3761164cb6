package com.eldavel.entity

/**
 * Search parameter of map report.
 *
 * @property reportType Report type.
 * @property stateId State ID.
 * @property categoryId Category ID.
 * @property date Date.
 * @property month Month.
 * @property year Year.
 * @property companyId Contractor ID.
 * @property districtId District ID.
 *
 * @constructor Create [MapReportSearchParam] object.
 */
data class MapReportSearchParam(

    val reportType: Int,

    val stateId: Int?,

    val categoryId: Int?,

    val date: String?,

    val month: String?,

    val year: String?,

    val companyId: Int?,

    val districtId: Int?

)
