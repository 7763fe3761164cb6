/*
 * Holds one recorded location sample and makes it Parcelable. The speed and bearing values are
 * optional.
 */
package com.eldavel.tracking

import android.os.Parcel
import android.os.Parcelable

data class TrackingPoint(
    val id: Int,
    val lat: Double,
    val lng: Double,
    val timestamp: Long,
    val speed: Double?,
    val bearing: Double?
) : Parcelable {
    
    /**
     * The write order must exactly match the read order in createFromParcel. Each nullable double
     * is written as a flag first: 0 means null, and 1 is followed by the value. For example, speed
     * null and bearing 90.0 are written as 0, 1, 90.0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeDouble(lat)
        out.writeDouble(lng)
        out.writeLong(timestamp)
        if (speed == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeDouble(speed)
        }
        if (bearing == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeDouble(bearing)
        }
    }
    
    override fun describeContents(): Int {
        return 0
    }
    
    class Creator : Parcelable.Creator<TrackingPoint> {
        /**
         * Reads each flag before deciding whether a double follows, mirroring writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): TrackingPoint {
            return TrackingPoint(
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble()
            )
        }
        
        override fun newArray(size: Int): Array<TrackingPoint?> {
            return arrayOfNulls(size)
        }
    }
    
    companion object {
        /**
         * Exposes CREATOR as a static field, which Android's Parcelable mechanism looks up by
         * name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TrackingPoint> = Creator()
    }
}
