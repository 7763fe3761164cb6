/*
 * Represents a selectable work item whose getId and getTitle expose itemId and name to
 * BaseBottomSheetData code. Its parcel methods write and read the id, name, key and Form list in
 * the same order.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PeriodicWorkItem(
    @SerializedName("id")
    val itemId: Int,

    @SerializedName("name")
    val name: String,

    @SerializedName("key")
    private val key: String,

    @SerializedName("quantity")
    val quantityForm: List<Form>

) : BaseBottomSheetData {
    override fun getId(): Int = itemId

    override fun getTitle(): String = name

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeInt(itemId)
            writeString(name)
            writeString(key)
            // The Form count precedes the forms so createFromParcel can read exactly that many
            // back, and a count of zero yields an empty list.
            writeInt(quantityForm.size)
            quantityForm.forEach {
                it.writeToParcel(this, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PeriodicWorkItem> = object : Parcelable.Creator<PeriodicWorkItem> {
            override fun createFromParcel(source: Parcel): PeriodicWorkItem = source.run {
                PeriodicWorkItem(
                    itemId = readInt(),
                    name = readString()!!,
                    key = readString()!!,
                    quantityForm = (0 until readInt()).map {
                        Form.CREATOR.createFromParcel(this)
                    }
                )
            }

            override fun newArray(size: Int): Array<PeriodicWorkItem?> = arrayOfNulls(size)
        }
    }
}
