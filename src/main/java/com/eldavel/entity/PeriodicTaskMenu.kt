/*
 * Describes one entry of a periodic task's menu, filled by Gson from JSON. hasTitle and icon lack
 * SerializedName, so Gson matches them by field name. writeToParcel and CREATOR write and read the
 * eight fields in one shared order.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PeriodicTaskMenu(
    @SerializedName("type")
    val typeId: String,

    @SerializedName("type_name")
    val typeName: String,

    @SerializedName("status")
    val status: Boolean,

    @SerializedName("status_value")
    val statusValue: String,

    @SerializedName("value")
    val value: String?,

    @SerializedName("value_slk")
    val valueSlk: String?,

    private val hasTitle: Boolean,

    private val icon: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(typeId)
            writeString(typeName)
            // Booleans travel as 1 or 0 and are read back as true for any nonzero int.
            writeInt(if (status) 1 else 0)
            writeString(statusValue)
            writeString(value)
            writeString(valueSlk)
            writeInt(if (hasTitle) 1 else 0)
            writeInt(icon)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PeriodicTaskMenu> = object : Parcelable.Creator<PeriodicTaskMenu> {
            override fun createFromParcel(source: Parcel): PeriodicTaskMenu = source.run {
                PeriodicTaskMenu(
                    typeId = readString()!!,
                    typeName = readString()!!,
                    status = readInt() != 0,
                    statusValue = readString()!!,
                    value = readString(),
                    valueSlk = readString(),
                    hasTitle = readInt() != 0,
                    icon = readInt()
                )
            }

            override fun newArray(size: Int): Array<PeriodicTaskMenu?> = arrayOfNulls(size)
        }
    }
}
