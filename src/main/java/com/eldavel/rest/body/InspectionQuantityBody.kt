/*
 * Holds one inspection quantity (measurement, unit, direction, defect id, details and agency) as a
 * request body that Gson serializes, with defectId sent under the key "defect_id". It is also
 * Parcelable, so it can be passed between Android components. writeToParcel writes the six fields
 * in a fixed order, and the Parcel constructor reads them back in that same order, so the two must
 * always change together.
 */
package com.eldavel.rest.body

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class InspectionQuantityBody (
    private val measurement: String?, private val unit: String?,
    private val direction: String?, @SerializedName("defect_id") private val defectId: Int?, private val details: String?, private val agency: String?):
    Parcelable {
  companion object {
   @JvmField val CREATOR: Parcelable.Creator<InspectionQuantityBody> = object : Parcelable.Creator<InspectionQuantityBody> {
       override fun newArray(size: Int): Array<InspectionQuantityBody?> {
           return arrayOfNulls(size)
       }

       override fun createFromParcel(parcel: Parcel): InspectionQuantityBody {
           return InspectionQuantityBody(parcel)
       }
   }
  }
   /**
    * Any field reordered here or in writeToParcel shifts every later read and corrupts the object.
    */
   constructor(parcel: Parcel) : this(
           parcel.readString(),
           parcel.readString(),
           parcel.readString(),
           if (parcel.readInt() == 0) null else parcel.readInt(),
           parcel.readString(),
           parcel.readString())

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(measurement)
            writeString(unit)
            writeString(direction)
            // A null id writes only a 0 flag; otherwise a 1 flag is followed by the value. For
            // example, defectId 7 writes 1 then 7 and is read back as 7.
            if (defectId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(defectId)
            }
            writeString(details)
            writeString(agency)
        }
    }
}
