/*
 * State filter option read by Gson, with its districts nested under the district key; as
 * BaseBottomSheetData it shows the state name, hides the row divider and supplies a color resource
 * for tinting.
 */
package com.eldavel.entity

import android.os.Parcelable
import com.eldavel.R
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class MapFilterState(
  @SerializedName("state_name") val stateName: String,
  @SerializedName("state_id") val stateId: Int,
  @SerializedName("district") val district: List<MapFilterDistrict>
) : BaseBottomSheetData,
    Parcelable {

  override fun getTitle(): String = stateName

  override fun isHideDivider(): Boolean = true

  override fun getId(): Int = stateId

  // color resource id
  override fun getColor(): Int = R.color.map_filter_report
}
