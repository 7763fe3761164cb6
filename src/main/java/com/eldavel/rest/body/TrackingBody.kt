/*
 * Request body summing up a tracked trip as a total period, a distance string and a list of
 * coordinates. When parcelled, the coordinates are written inline through their own writeToParcel
 * and read back through TrackingCoordinate.CREATOR, not as typed parcelables.
 */
package com.eldavel.rest.body

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TrackingBody(
	@SerializedName("total_period")
	private val totalPeriod: Long,
	@SerializedName("total_distance")
	private val totalDistance: String,
	@SerializedName("locations")
	private val locations: List<TrackingCoordinate>
) : Parcelable {
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<TrackingBody> = object : Parcelable.Creator<TrackingBody> {
			override fun createFromParcel(parcel: Parcel): TrackingBody {
				val totalPeriod = parcel.readLong()
				// totalDistance is non-null, so writeToParcel always writes a string here. The !!
				// throws if the parcel holds null instead.
				val totalDistance = parcel.readString()!!
				val listSize = parcel.readInt()
				// Exactly listSize coordinates are read, each as two doubles and a long, in the
				// order writeToParcel wrote them.
				val locations = ArrayList<TrackingCoordinate>(listSize).apply {
					for (i in 0 until listSize)
						add(TrackingCoordinate.CREATOR.createFromParcel(parcel))
				}
				return TrackingBody(
					totalPeriod,
					totalDistance,
					locations
				)
			}

			override fun newArray(size: Int): Array<TrackingBody?> {
				return arrayOfNulls(size)
			}
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeLong(totalPeriod)
		out.writeString(totalDistance)
		// The count comes first because the inline coordinates are written with no class tag or
		// length.
		out.writeInt(locations.size)
		locations.forEach { it.writeToParcel(out, flags) }
	}
}
