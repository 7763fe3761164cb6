/*
 * Holds one village road quantity record, which Gson fills from JSON through the serialized names,
 * and which is passed between Android components as a Parcelable. writeToParcel emits the uuid,
 * then the four nullable ints each as a flag plus value, then the remark, and then a count
 * followed by each DefectScore. CREATOR.createFromParcel must read those in exactly the same
 * order, since a Parcel carries no field names.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class QuantityVillageRoad(
    val uuid: String,
    @SerializedName("total_length")
    val totalLength: Int?,
    @SerializedName("complain_id")
    val complainId: Int?,
    @SerializedName("rehab_id")
    val rehabId: Int?,
    @SerializedName("treatment_id")
    val treatmentId: Int?,
    val remark: String?,
    val defect: List<DefectScore>
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uuid)
        // Nullable ints are written as a presence flag (0 = null) followed by the value
        if (totalLength == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(totalLength)
        }
        if (complainId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(complainId)
        }
        if (rehabId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(rehabId)
        }
        if (treatmentId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(treatmentId)
        }

        dest.writeString(remark)
        // The list length goes first so the reader knows how many DefectScore records follow; an
        // empty list writes just 0 and nothing after it.
        dest.writeInt(defect.size)
        for (defectScore in defect){
            defectScore.writeToParcel(dest, flags)
        }

    }

    companion object CREATOR : Parcelable.Creator<QuantityVillageRoad> {
        /**
         * The uuid is asserted non-null on read, so a parcel whose first string is null throws;
         * remark may come back null.
         */
        override fun createFromParcel(parcel: Parcel) =
            QuantityVillageRoad(
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                ArrayList<DefectScore>().apply {
                    // The count is read once when the range is built, so the loop runs exactly the
                    // written number of times, and each DefectScore consumes its own bytes in
                    // turn.
                    for(i in 0 until parcel.readInt()) {
                        add(DefectScore.createFromParcel(parcel))
                    }
                }
            )

        override fun newArray(size: Int): Array<QuantityVillageRoad?> = arrayOfNulls(size)
    }
}
