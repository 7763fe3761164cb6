/*
 * Bundles a remote quantity, a form and optional content into one Parcelable, flattening each part
 * in a fixed sequence that createFromParcel reads back in the same order.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable

data class FormWrapper(val remoteQuantity: RemoteQuantity, val form: Form, val formContent: DataPair?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each field is written inline through its own type's writeToParcel, so the reader must
        // call the matching CREATORs in exactly this order.
        remoteQuantity.writeToParcel(parcel, flags)
        form.writeToParcel(parcel, flags)

        // Presence flag for the optional form content
        if (formContent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            formContent.writeToParcel(parcel, flags)
        }
    }
    companion object CREATOR : Parcelable.Creator<FormWrapper> {
        override fun createFromParcel(source: Parcel): FormWrapper {
            val remoteQuantity = RemoteQuantity.CREATOR.createFromParcel(source)
            val form = Form.CREATOR.createFromParcel(source)
            // A zero flag means nothing follows; any other value makes the content be read.
            val dataPair = if (source.readInt() == 0) null else DataPair.CREATOR.createFromParcel(source)
            return FormWrapper(remoteQuantity, form, dataPair)
        }

        override fun newArray(size: Int): Array<FormWrapper?> {
            return arrayOfNulls(size)
        }
    }
}
