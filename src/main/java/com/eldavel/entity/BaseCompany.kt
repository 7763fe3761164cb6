package com.eldavel.entity

import android.os.Parcelable
import com.eldavel.R

/**
 * A company that can be ticked in a contractor list.
 */
interface BaseCompany : Parcelable {
    val id: Int
    val title: String
    var checked: Boolean

    /** Colour resource of the company's name in the list; the same for every company. */
    val color: Int
        get() = R.color.textBlack
}
