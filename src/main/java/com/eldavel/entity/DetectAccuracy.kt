/*
 * Holds a private id, accuracy value and uuid that can be passed as a Parcelable.
 */
package com.eldavel.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DetectAccuracy constructor(
    private val id : Int,
    private val accuracy : Double,
    private val uuid: String
)
    : Parcelable
