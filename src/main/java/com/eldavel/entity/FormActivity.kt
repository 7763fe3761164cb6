package com.eldavel.entity

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * The activities a toolbox meeting can record: the preset list and the free-text ones.
 */
@Parcelize
data class FormActivity(
    @SerializedName("list")
    val list: List<CommonIdNameItem>,
    @SerializedName("other_list")
    val otherList: List<String>
) : Parcelable
