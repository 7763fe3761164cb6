package com.eldavel.entity

import android.os.Parcelable

/**
 * A company that can be ticked in a contractor list.
 */
interface BaseCompany : Parcelable {
    val id: Int
    val title: String
    var checked: Boolean
}
