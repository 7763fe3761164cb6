package com.eldavel.entity

/**
 * This class is used to store inspection summary report search params
 *
 * @param page The page number
 * @param section the section number
 * @param month the month number
 * @param year the year number
 * */
data class InspectionSummarySearchParam(
    val page: Int?,
    val id: Int?,
    val type: String?,
    val section: String?,
    val month: String?,
    val year: String?
)
