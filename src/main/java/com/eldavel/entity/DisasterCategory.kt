/*
 * A disaster category from JSON, with its id, display text and SVG icon string.
 */
package com.eldavel.entity

import com.google.gson.annotations.SerializedName

data class DisasterCategory(
    @SerializedName("category_id")
    val categoryId: Int,
    @SerializedName("text")
    val title: String,
    @SerializedName("icon_svg")
    val icon: String)
