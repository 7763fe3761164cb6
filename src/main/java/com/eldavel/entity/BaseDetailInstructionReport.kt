package com.eldavel.entity

/**
 * A program report (type 3): a detail report with a program date range.
 */
interface BaseDetailInstructionReport : BaseDetailReport {
    val programStart: Long
    val programEnd: Long
}
