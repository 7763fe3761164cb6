/*
 * Holds one activity entry of a disaster's history and exposes it through the shared history
 * accessors. title() gives the user, and subtitle() gives the activity type, which is stored in
 * the remark field. The four fields go through the parcel in declaration order and are read back
 * in that same order.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DisasterActivityHistory(
    @SerializedName("activity_id")
    private var activityId: Int,
    @SerializedName("user")
    private var user: String,
    @SerializedName("activity_type")
    private var remark: String,
    @SerializedName("date_created")
    private val dateCreated: Long
) : BaseDisasterHistory {
    override fun date(): Long {
        return dateCreated
    }

    override fun subtitle(): String {
        return remark
    }

    override fun title(): String {
        return user
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads in createFromParcel must mirror this order exactly; swapping user and remark would
     * exchange them without error, since both are strings.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(activityId)
        out.writeString(user)
        out.writeString(remark)
        out.writeLong(dateCreated)
    }

    companion object CREATOR : Parcelable.Creator<DisasterActivityHistory> {
        override fun createFromParcel(parcel: Parcel): DisasterActivityHistory {
            return DisasterActivityHistory(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<DisasterActivityHistory?> {
            return arrayOfNulls(size)
        }
    }
}
