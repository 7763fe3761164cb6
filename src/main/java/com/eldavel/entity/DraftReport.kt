/*
 * Captures an unsubmitted report's instruction, category, weather, user, company, district, state,
 * route, section and coordinates. Gson maps it through the serialized names, and Parcelable lets
 * it be handed between components. All eleven constructor fields are written and read
 * positionally, including the two private ones.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DraftReport(@SerializedName("instruction_id") val instructionId: Int, @SerializedName("category_id") val categoryId: Int,
                       @SerializedName("weather") val weather: Int, @SerializedName("user_id") private val userId : String,
                       @SerializedName("company_id") private val companyId : Int, @SerializedName("district_id") val districtId : Int,
                       @SerializedName("state_id") val stateId: Int, @SerializedName("route_id") val routeId: Int,
                       @SerializedName("section") val section: String, @SerializedName("latitude") val latitude: Double,
                       @SerializedName("longitude") val longitude: Double) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(instructionId)
        parcel.writeInt(categoryId)
        parcel.writeInt(weather)
        // userId and companyId are private but are still parcelled, so they are kept across the
        // transfer.
        parcel.writeString(userId)
        parcel.writeInt(companyId)
        parcel.writeInt(districtId)
        parcel.writeInt(stateId)
        parcel.writeInt(routeId)
        parcel.writeString(section)
        // Latitude is written before longitude, and the reader takes the two doubles in that same
        // order.
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DraftReport> {
        override fun createFromParcel(parcel: Parcel): DraftReport {
            // The reads follow constructor order: three ints, a string, four ints, a string, two
            // doubles. Any change to write order here shifts every later field to the wrong value.
            return DraftReport(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readString()!!, parcel.readInt(), parcel.readInt(),
                parcel.readInt(), parcel.readInt(), parcel.readString()!!, parcel.readDouble(), parcel.readDouble())
        }

        override fun newArray(size: Int): Array<DraftReport?> {
            return arrayOfNulls(size)
        }
    }
}
