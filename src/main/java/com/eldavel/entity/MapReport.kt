/*
 * Report or inspection pin parsed by Gson, where the id may arrive under either report_id or
 * inspection_id. As a ClusterItem it gives the clustering library its position, a title from route
 * and a snippet from category name. mapMarker builds separate MarkerOptions whose color depends on
 * whether action was taken.
 */
package com.eldavel.entity

import android.graphics.Color
import android.os.Parcelable
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.gson.annotations.SerializedName
import com.google.maps.android.clustering.ClusterItem
import kotlinx.parcelize.Parcelize

@Parcelize
data class MapReport(
  @SerializedName(value = "report_id", alternate = ["inspection_id"])
  var reportId: Int,
  @SerializedName("section") var section: String,
  @SerializedName("section_end") var sectionEnd: String?,
  @SerializedName("latitude") var latitude: Double,
  @SerializedName("longitude") var longitude: Double,
  @SerializedName("category_id") var categoryId: String?,
  @SerializedName("category_name") var categoryName: String,
  @SerializedName("category_code") var categoryCode: String,
  @SerializedName("location") var location: String,
  @SerializedName("route") var route: String,
  @SerializedName("company_name") var company: String?,
  @SerializedName("photo") var photo: String,
  @SerializedName("miliseconds") var createdAt: Long,
  @SerializedName("date_created") var dateCreated: String,
  @SerializedName("action_taken") var actionTaken: Boolean
) : ClusterItem,
  Parcelable {

  override fun getPosition(): LatLng {
    return LatLng(latitude, longitude)
  }

  override fun getTitle(): String {
    return route
  }

  override fun getSnippet(): String {
    return categoryName
  }

  /**
   * Every report returns z-index 0, so this value never draws one item above another.
   */
  override fun getZIndex() = 0f

  fun mapMarker(): MarkerOptions {
    val hexColor = if (actionTaken) AWARENESS else DANGER
    // defaultMarker accepts only a hue in degrees, so the hex color is converted to HSV and only
    // hsv[0] (0 to 360) is passed on; saturation and value are dropped.
    val hsv = FloatArray(3)
    Color.colorToHSV(
        Color.parseColor(hexColor),
        hsv
    )
    return MarkerOptions().position(position)
        .icon(BitmapDescriptorFactory.defaultMarker(hsv[0]))
        .title(location)
        .snippet(categoryName)
  }

  companion object {
    private const val DANGER = "#ed5171"
    private const val AWARENESS = "#3fa2a6"
  }
}
