package com.eldavel.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The nested district list is parcelled along with the state, so a restored state keeps its
 * districts.
 */
@Parcelize
data class MapFilterState(
  @SerializedName("state_name") val stateName: String,
  @SerializedName("state_id") val stateId: Int,
  @SerializedName("district") val district: List<MapFilterDistrict>
) : BaseBottomSheetData,
    Parcelable {

  override val title: String
    get() = stateName

  /**
   * State rows always hide their divider.
   */
  override val isHideDivider: Boolean
    get() = true

  override val id: Int
    get() = stateId

  // color resource id
  override val color: Int
    get() = 2131099715
}
