/*
 * Carries an error page's title, icon value and error mode as a Parcelable.
 */
package com.eldavel.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ErrorPageConfig(
    val title: String,
    val icon: Int,
    val errorMode: Int
) : Parcelable {

    override fun toString(): String {
        return "ErrorPageConfig(title=$title, icon=$icon, errorMode=$errorMode)"
    }
}
