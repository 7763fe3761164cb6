/*
 * A type entry from JSON with its forms, offered as a bottom sheet choice through
 * BaseBottomSheetData and parcelled together with its nested forms. getId and getTitle expose
 * typeId and typeName. The item reports itself enabled only while it is not selected.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Type(
    @SerializedName("type_id") val typeId: Int,
    @SerializedName("type_name") val typeName: String,
    @SerializedName("form") val forms: List<Form>
): BaseBottomSheetData, Parcelable {

    /**
     * Declared outside the constructor, so equals, hashCode and copy leave it out. writeToParcel
     * does not store it either, so a rebuilt Type starts unselected.
     */
    var selected: Boolean = false

    override fun getId(): Int = typeId
    override fun getTitle(): String = typeName
    override fun isEnabled(): Boolean = !selected

    // Forms are stored as their count followed by each form
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt().run {
            (0 until this)
                .map {
                    Form.CREATOR.createFromParcel(parcel)
                }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(typeId)
        parcel.writeString(typeName)
        parcel.writeInt(forms.size)
        forms.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Type> {
            override fun createFromParcel(parcel: Parcel) = Type(parcel)

            override fun newArray(size: Int): Array<Type?> {
                return arrayOfNulls(size)
            }
        }
    }
}
