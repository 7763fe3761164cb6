/*
 * Carries one boolean flag for each editable part of a disaster report: type, remark, photos,
 * water depth, area involved and removal. The flags are read from JSON and passed between
 * components as a Parcelable.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DisasterEdit(@SerializedName("disaster_type") val disasterType: Boolean,
                        @SerializedName("remark") val remark: Boolean,
                        @SerializedName("photos") val photos: Boolean,
                        @SerializedName("water_depth") val waterDepth: Boolean,
                        @SerializedName("area_involve") val areaInvolve: Boolean,
                        @SerializedName("remove") val remove: Boolean
                        ): Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each flag travels as an int, 1 for true and 0 for false, in constructor order.
        out.writeInt(if (disasterType) 1 else 0)
        out.writeInt(if (remark) 1 else 0)
        out.writeInt(if (photos) 1 else 0)
        out.writeInt(if (waterDepth) 1 else 0)
        out.writeInt(if (areaInvolve) 1 else 0)
        out.writeInt(if (remove) 1 else 0)
    }

    companion object CREATOR: Parcelable.Creator<DisasterEdit> {
        override fun createFromParcel(parcel: Parcel): DisasterEdit {
            return DisasterEdit(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<DisasterEdit?> {
            return arrayOfNulls(size)
        }
    }
}
