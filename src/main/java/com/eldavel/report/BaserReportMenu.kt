package com.eldavel.report

import android.os.Parcelable

/**
 * A section of the report form: whether it is filled in well enough and how many items it holds.
 */
interface BaserReportMenu : Parcelable {
    val isValidated: Boolean

    fun getNumberItem(): Long
}
