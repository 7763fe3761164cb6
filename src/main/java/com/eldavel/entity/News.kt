/*
 * Carries one news entry from Gson JSON: required id, title, subtitle, url and a start/end colour
 * pair, two flags, and four optional strings for an auth token, icon, icon type and button text.
 * writeToParcel writes the twelve values in constructor order, with booleans as 1 or 0.
 * CREATOR.createFromParcel reads them back in that same order and passes them positionally to the
 * constructor, so reordering any one of these three lists breaks the round trip. equals and
 * hashCode cover all twelve, private ones included.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class News(
        @SerializedName(value = "id") val id: Int,
        @SerializedName(value = "title") val title: String,
        @SerializedName(value = "subtitle") val subtitle: String,
        @SerializedName(value = "url") val url: String,
        @SerializedName(value = "start_color") private val startColor: String,
        @SerializedName(value = "end_color") private val endColor: String,
        @SerializedName(value = "export_pdf") val exportPdf: Boolean,
        @SerializedName("auth_header") val authHeader: Boolean,
        @SerializedName("auth_header_token") val authHeaderToken: String?,
        @SerializedName(value = "icon") val icon: String?,
        @SerializedName(value = "icon_type") private val iconType: String?,
        @SerializedName("button") private val actionText: String?
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is News) return false

    if (id != other.id) return false
    if (title != other.title) return false
    if (subtitle != other.subtitle) return false
    if (url != other.url) return false
    if (startColor != other.startColor) return false
    if (endColor != other.endColor) return false
    if (exportPdf != other.exportPdf) return false
    if (authHeader != other.authHeader) return false
    if (authHeaderToken != other.authHeaderToken) return false
    if (icon != other.icon) return false
    if (iconType != other.iconType) return false
    if (actionText != other.actionText) return false

    return true
  }

  override fun hashCode(): Int {
    var result = id
    result = 31 * result + title.hashCode()
    result = 31 * result + subtitle.hashCode()
    result = 31 * result + url.hashCode()
    result = 31 * result + startColor.hashCode()
    result = 31 * result + endColor.hashCode()
    result = 31 * result + exportPdf.hashCode()
    result = 31 * result + authHeader.hashCode()
    // A null optional field contributes 0, so null and a string whose hash is 0 mix in the same
    // way; equals still tells them apart.
    result = 31 * result + (authHeaderToken?.hashCode() ?: 0)
    result = 31 * result + (icon?.hashCode() ?: 0)
    result = 31 * result + (iconType?.hashCode() ?: 0)
    result = 31 * result + (actionText?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "News(id=$id, title=$title, subtitle=$subtitle, url=$url, startColor=$startColor, endColor=$endColor, exportPdf=$exportPdf, authHeader=$authHeader, authHeaderToken=$authHeaderToken, icon=$icon, iconType=$iconType, actionText=$actionText)"
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // The nullable strings also go through writeString, which records null so readString can
    // return it.
    parcel.writeInt(id)
    parcel.writeString(title)
    parcel.writeString(subtitle)
    parcel.writeString(url)
    parcel.writeString(startColor)
    parcel.writeString(endColor)
    parcel.writeInt(if (exportPdf) 1 else 0)
    parcel.writeInt(if (authHeader) 1 else 0)
    parcel.writeString(authHeaderToken)
    parcel.writeString(icon)
    parcel.writeString(iconType)
    parcel.writeString(actionText)
  }

  companion object CREATOR : Parcelable.Creator<News> {
    override fun createFromParcel(parcel: Parcel): News {
      val id = parcel.readInt()
      // The first five strings are required: if readString returns null here, NullPointerException
      // is thrown instead of building a News with a null title, url or colour.
      val title = parcel.readString()!!
      val subtitle = parcel.readString()!!
      val url = parcel.readString()!!
      val start = parcel.readString()!!
      val end = parcel.readString()!!
      // Reads back the 1/0 ints; any nonzero value is true.
      val exportPdf = parcel.readInt() != 0
      val authHeader = parcel.readInt() != 0
      val authHeaderToken = parcel.readString()
      val icon = parcel.readString()
      val iconType = parcel.readString()
      val actionText = parcel.readString()
      // The arguments are positional and must follow the constructor order: the colours come
      // before the two flags, and the token comes before icon.
      return News(
          id, title, subtitle, url, start, end, exportPdf,authHeader,authHeaderToken, icon, iconType, actionText
      )
    }

    override fun newArray(size: Int): Array<News?> {
      return arrayOfNulls(size)
    }
  }
}
