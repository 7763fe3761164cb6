/*
 * Request body with a date, a vehicle, a quantity with its unit and four optional ids for assigned
 * user, branch, material and quarry. Gson sends it as JSON, and Android passes it between
 * components as a Parcelable. writeToParcel emits the fields in declaration order, and the Parcel
 * constructor consumes them in exactly that order, so reordering either side shifts every later
 * read. The unit is held as quantityUnit but serialized under the key "unit".
 */
package com.eldavel.rest.body

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MOFBody(
        @SerializedName("date") private var date: Long,
        @SerializedName("vehicle") private var vehicle: String?,
        @SerializedName("quantity") private var quantity: String?,
        @SerializedName("unit") private var quantityUnit: String?,
        @SerializedName("assign_user_id") private var assignUserId: Int?,
        @SerializedName("branch_id") private var branchId: Int?,
        @SerializedName("material_id") private var materialId: Int?,
        @SerializedName("quarry_id") private var quarryId: Int?
) : Parcelable {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<MOFBody> = object : Parcelable.Creator<MOFBody> {
            override fun newArray(size: Int): Array<MOFBody?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): MOFBody {
                return MOFBody(parcel)
            }
        }
    }

    /**
     * Each optional id takes a flag int and, only when the flag is nonzero, a second int holding
     * the value. For example, branchId null followed by materialId 5 is read as 0, then 1, 5.
     */
    constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeLong(date)
            writeString(vehicle)
            writeString(quantity)
            writeString(quantityUnit)
            // The !! is needed because these fields are var, so Kotlin cannot smart-cast them
            // after the null check.
            if (assignUserId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(assignUserId!!)
            }
            if (branchId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(branchId!!)
            }
            if (materialId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(materialId!!)
            }
            if (quarryId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(quarryId!!)
            }
        }
    }
}
