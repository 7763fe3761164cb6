/*
 * A notification record whose equals, hashCode, toString and copy come from the data class, with
 * only Parcel support written by hand. The private Parcel constructor reads the nine fields in
 * exactly the order writeToParcel emits them, so a field added to one side must be added at the
 * same place on the other.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable

data class Notification(
        var id: Int = 0,
        val notificationId: Int,
        val type: String,
        val title: String,
        val message: String,
        val time: Long = 0,
        val read: Boolean = false,
        val icon: String? = null,
        val priority: Int = 3
) : Parcelable {
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Notification> = object : Parcelable.Creator<Notification> {
      override fun createFromParcel(parcel: Parcel) = Notification(parcel)
      override fun newArray(size: Int) = arrayOfNulls<Notification>(size)
    }
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    with(parcel) {
      writeInt(id)
      writeInt(notificationId)
      writeString(type)
      writeString(title)
      writeString(message)
      writeLong(time)
      // This is read back as != 0, so only 0 means unread.
      writeInt(if (read) 1 else 0)
      writeString(icon)
      writeInt(priority)
    }
  }

  override fun describeContents() = 0

  private constructor(parcel: Parcel) : this(
      id = parcel.readInt(),
      notificationId = parcel.readInt(),
      type = parcel.readString()!!,
      title = parcel.readString()!!,
      message = parcel.readString()!!,
      time = parcel.readLong(),
      read = parcel.readInt() != 0,
      icon = parcel.readString(),
      priority = parcel.readInt()
  )
}
