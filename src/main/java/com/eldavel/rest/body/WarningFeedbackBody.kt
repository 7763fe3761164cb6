/*
 * Carries feedback on one warning and can travel through an Android Parcel.
 */
package com.eldavel.rest.body

import android.os.Parcel
import android.os.Parcelable

data class WarningFeedbackBody(val warning_id: Int, val feedback: String?, val format_type: String): Parcelable {
    /**
     * Write order is int, string, string; createFromParcel must read the same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(warning_id)
        out.writeString(feedback)
        out.writeString(format_type)

    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<WarningFeedbackBody> {
        /**
         * The `!!` on format_type throws if the parcel holds null there.
         */
        override fun createFromParcel(parcel: Parcel) =
            WarningFeedbackBody(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<WarningFeedbackBody>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WarningFeedbackBody> = Creator()
    }
}
