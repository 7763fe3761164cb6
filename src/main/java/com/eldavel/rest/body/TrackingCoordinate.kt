/*
 * Holds one tracked point: latitude, longitude and a time value. It parcels as two doubles and a
 * long, with no header, so TrackingBody can embed it inline.
 */
package com.eldavel.rest.body

import android.os.Parcel
import android.os.Parcelable

data class TrackingCoordinate(
	private val latitude: Double,
	private val longitude: Double,
	private val time: Long
) : Parcelable {
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<TrackingCoordinate> = object : Parcelable.Creator<TrackingCoordinate> {
			// Reads latitude, longitude, then time, matching the order in writeToParcel.
			override fun createFromParcel(parcel: Parcel) = TrackingCoordinate(
				parcel.readDouble(),
				parcel.readDouble(),
				parcel.readLong()
			)

			override fun newArray(size: Int): Array<TrackingCoordinate?> {
				return arrayOfNulls(size)
			}
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeDouble(latitude)
		out.writeDouble(longitude)
		out.writeLong(time)
	}
}
