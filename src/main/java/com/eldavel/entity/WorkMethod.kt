/*
 * Describes a work method that Gson fills from JSON and that Android passes between components as
 * a Parcelable. The parcel order is id, name, quantity count plus its items, type id, then
 * material code, and CREATOR reads them in that same order. Kotlin constructor calls can leave out
 * quantities, which defaults to empty, and materialCode, which defaults to null.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class WorkMethod(
    @SerializedName("method_id")
    val methodId: Int,
    @SerializedName("method_name")
    val methodName: String,
    @SerializedName("quantity")
    private val quantities: List<CommonKeyValueItem> = emptyList(),
    @SerializedName("type_id")
    private val typeId: Int,
    @SerializedName("material_code")
    val materialCode: String? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WorkMethod> =
            object : Parcelable.Creator<WorkMethod> {
                override fun newArray(size: Int) = arrayOfNulls<WorkMethod?>(size)

                override fun createFromParcel(source: Parcel): WorkMethod {
                    val methodId = source.readInt()
                    // The !! throws if the parcel holds null at this position. A matching
                    // writeToParcel always writes the non-null methodName here.
                    val methodName = source.readString()!!
                    val quantitySize = source.readInt()
                    val quantities = mutableListOf<CommonKeyValueItem>()
                    // A count of zero leaves quantities empty, the same as the constructor
                    // default.
                    repeat(quantitySize) {
                        quantities.add(CommonKeyValueItem.CREATOR.createFromParcel(source))
                    }
                    val typeId = source.readInt()
                    // No !! here: readString gives back null when writeString was given null, so a
                    // missing material code comes back as null.
                    val materialCode = source.readString()
                    return WorkMethod(
                        methodId = methodId,
                        methodName = methodName,
                        quantities = quantities,
                        typeId = typeId,
                        materialCode = materialCode,
                    )
                }
            }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(methodId)
        dest.writeString(methodName)
        dest.writeInt(quantities.size)
        quantities.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(typeId)
        dest.writeString(materialCode)
    }
}
