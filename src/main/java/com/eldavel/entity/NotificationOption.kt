/*
 * Pairs two flags with display names, one for company and one for district, mapped by Gson from
 * "company", "company_name", "district" and "district_name". Its parcel form is flag, name, flag,
 * name, and CREATOR restores them in that order. The names are var while the flags are val, so a
 * name can be replaced after construction.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class NotificationOption(
        @SerializedName("company") val company: Boolean,
        @SerializedName("company_name") var companyName: String,
        @SerializedName("district") val district: Boolean,
        @SerializedName("district_name") var districtName: String) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NotificationOption) return false

    if (company != other.company) return false
    if (companyName != other.companyName) return false
    if (district != other.district) return false
    if (districtName != other.districtName) return false

    return true
  }

  /**
   * Both names are mutable and feed the hash, so changing one after the object is stored in a
   * hash-based set or map leaves it filed under its old hash.
   */
  override fun hashCode(): Int {
    var result = company.hashCode()
    result = 31 * result + companyName.hashCode()
    result = 31 * result + district.hashCode()
    result = 31 * result + districtName.hashCode()
    return result
  }

  override fun toString(): String {
    return "NotificationOption(company=$company, companyName=$companyName, district=$district, districtName=$districtName)"
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.apply {
      // Each flag is written as an int, 1 or 0, ahead of its name, and is read back as != 0.
      writeInt(if (company) 1 else 0)
      writeString(companyName)
      writeInt(if (district) 1 else 0)
      writeString(districtName)

    }
  }

  companion object CREATOR : Parcelable.Creator<NotificationOption> {
    override fun createFromParcel(parcel: Parcel): NotificationOption {
      val company = parcel.readInt() != 0
      // Both names are required, and a null read throws NullPointerException.
      val companyName = parcel.readString()!!
      val district = parcel.readInt() != 0
      val districtName = parcel.readString()!!
      return NotificationOption(
              company = company,
              companyName = companyName,
              district = district,
              districtName = districtName)
    }

    override fun newArray(size: Int): Array<NotificationOption?> {
      return arrayOfNulls(size)
    }
  }
}
