/*
 * Describes the state of one warning action: its flags, a status text and a list of elements of
 * some BaseWarningActionItem subtype. It is written to a parcel as three int-coded booleans, the
 * string, and then the list.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WarningActionItem<T : BaseWarningActionItem?>(
    @field:SerializedName("show")
    val show: Boolean,
    @field:SerializedName("view")
    val view: Boolean,
    @field:SerializedName("status_text")
    val statusText: String,
    @field:SerializedName("status")
    val status: Boolean
) : Parcelable {
    /**
     * Declared in the class body rather than the constructor, so Gson fills it by field, but the
     * data class's equals, hashCode, copy and toString ignore it.
     */
    @SerializedName("list")
    val list: MutableList<T?> = ArrayList()
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (show) 1 else 0)
        dest.writeInt(if (view) 1 else 0)
        dest.writeString(statusText)
        dest.writeInt(if (status) 1 else 0)
        dest.writeList(list)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WarningActionItem<*>> =
            object : Parcelable.Creator<WarningActionItem<*>> {
                // Each boolean comes back true for any nonzero int. The list is read last to match
                // writeToParcel, into this instance's empty list, and the base class's loader
                // resolves the element classes.
                override fun createFromParcel(`in`: Parcel): WarningActionItem<*>? {
                    return WarningActionItem<BaseWarningActionItem>(
                        `in`.readInt() != 0,
                        `in`.readInt() != 0,
                        `in`.readString()!!,
                        `in`.readInt() != 0
                    ).apply {
                        `in`.readList(list, BaseWarningActionItem::class.java.classLoader)
                    }
                }

                override fun newArray(size: Int): Array<WarningActionItem<*>?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
