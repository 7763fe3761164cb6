/*
 * Date filter option read by Gson from the keys name, id and list, shown in a bottom sheet as
 * BaseBottomSheetData and passed around as a Parcelable.
 */
package com.eldavel.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class MapFilterDate(
  @SerializedName("name") val name: String,
  @SerializedName("id") val dateTypeId: String,
  @SerializedName("list") val customDate: List<MapFilterCustomDate>
) : BaseBottomSheetData,
  Parcelable {

  override fun getTitle(): String = name

  /**
   * The string id becomes an Int through hashCode, so equal id strings always give equal Ints.
   */
  override fun getId(): Int = dateTypeId.hashCode()
}
