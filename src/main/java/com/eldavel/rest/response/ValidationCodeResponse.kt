/*
 * Says whether the server requires verification, read by Gson from require_verify, and can be
 * passed between Android components as a Parcelable.
 */
package com.eldavel.rest.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ValidationCodeResponse(
    @SerializedName("require_verify")
    val requireVerify: Boolean
) : BaseResponse(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The boolean travels as an int, 1 or 0, and createFromParcel turns any nonzero value back
        // into true.
        parcel.writeInt(if (requireVerify) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ValidationCodeResponse> {
        override fun createFromParcel(parcel: Parcel): ValidationCodeResponse {
            return ValidationCodeResponse(parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<ValidationCodeResponse?> {
            return arrayOfNulls(size)
        }
    }
}
