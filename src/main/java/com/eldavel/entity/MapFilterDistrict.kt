/*
 * District filter option read by Gson from district_name and district_id, listed in a bottom sheet
 * through BaseBottomSheetData and passed between components as a Parcelable.
 */
package com.eldavel.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class MapFilterDistrict(
  @SerializedName("district_name") val districtName: String,
  @SerializedName("district_id") val districtId: Int
) : BaseBottomSheetData,
    Parcelable{

  override fun getTitle(): String = districtName

  override fun getId(): Int = districtId
}
