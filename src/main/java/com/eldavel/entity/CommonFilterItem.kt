/*
 * Describes one selectable filter option for a bottom-sheet list: an id exposed through getId, a
 * display name used as the title, a key with an optional value, and a selected flag. Only itemId
 * is mapped to a different JSON key, "id"; Gson matches the other fields by their own names.
 * Equality, hashing and the parcel layout all cover the same five fields.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class CommonFilterItem(
    @SerializedName("id")
    val itemId: Int,
    val name: String,
    val key: String,
    val value: String?,
    val selected: Boolean
) : BaseBottomSheetData {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommonFilterItem> = Creator()
    }

    class Creator : Parcelable.Creator<CommonFilterItem> {
        override fun createFromParcel(parcel: Parcel): CommonFilterItem = CommonFilterItem(parcel)
        override fun newArray(size: Int): Array<CommonFilterItem?> = arrayOfNulls(size)
    }

    override fun getId(): Int = itemId
    override fun getTitle(): String = name

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommonFilterItem) return false

        if (itemId != other.itemId) return false
        if (name != other.name) return false
        if (key != other.key) return false
        if (value != other.value) return false
        if (selected != other.selected) return false

        return true
    }

    override fun hashCode(): Int {
        var result = itemId
        result = 31 * result + name.hashCode()
        result = 31 * result + key.hashCode()
        // A null value adds 0 to the hash, which keeps hashCode in line with equals, since equals
        // treats two null values as equal.
        result = 31 * result + (value?.hashCode() ?: 0)
        result = 31 * result + selected.hashCode()
        return result
    }

    override fun toString(): String {
        return "CommonFilterItem(itemId=$itemId, name=$name, key=$key, value=$value, selected=$selected)"
    }

    /**
     * value is read without !! because it may be null: a null written by writeString comes back as
     * null from readString, while name and key must be non-null or the !! throws.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt() != 0
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(itemId)
            writeString(name)
            writeString(key)
            writeString(value)
            writeInt(if (selected) 1 else 0)
        }
    }
}
