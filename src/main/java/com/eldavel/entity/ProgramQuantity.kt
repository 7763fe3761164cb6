/*
 * One quantity option for a bottom sheet, read from JSON with its id, key, name, placeholder,
 * helper suffix, format type, value and a selected flag. It exposes its id and name as the sheet's
 * id and title. isEnabled is false for an option that is already selected. It is parceled with
 * nullable strings kept as null and the boolean stored as an int. The reader must use the same
 * eight-field order as the writer.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ProgramQuantity(
    @SerializedName("id")
    val quantityId: Int,
    @SerializedName("key")
    private val key: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("placeholder")
    private val placeholder: String?,
    @SerializedName("helper_suffix")
    val helperSuffix: String?,
    @SerializedName("format_type")
    private val formatType: String,
    @SerializedName("value")
    val value: String?,
    private val selected: Boolean
) : BaseBottomSheetData {

    /**
     * The sheet's id is the JSON id field, which is stored here as quantityId.
     */
    override fun getId(): Int = quantityId

    override fun getTitle(): String = name

    /**
     * The logic is inverted: an option that is already selected is reported as disabled, and an
     * unselected option as enabled.
     */
    override fun isEnabled(): Boolean {
        return !selected
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * selected is compared too, so the same option in its selected and unselected states is not
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProgramQuantity) return false
        if (quantityId != other.quantityId) return false
        if (key != other.key) return false
        if (name != other.name) return false
        if (placeholder != other.placeholder) return false
        if (helperSuffix != other.helperSuffix) return false
        if (formatType != other.formatType) return false
        if (value != other.value) return false
        if (selected != other.selected) return false
        return true
    }

    override fun hashCode(): Int {
        var result = quantityId
        result = 31 * result + key.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (placeholder?.hashCode() ?: 0)
        result = 31 * result + (helperSuffix?.hashCode() ?: 0)
        result = 31 * result + formatType.hashCode()
        result = 31 * result + (value?.hashCode() ?: 0)
        result = 31 * result + selected.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProgramQuantity(quantityId=$quantityId, key=$key, name=$name, placeholder=$placeholder, helperSuffix=$helperSuffix, formatType=$formatType, value=$value, selected=$selected)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(quantityId)
        parcel.writeString(key)
        parcel.writeString(name)
        parcel.writeString(placeholder)
        parcel.writeString(helperSuffix)
        parcel.writeString(formatType)
        parcel.writeString(value)
        // The boolean is stored as the int 1 or 0; createFromParcel turns it back with != 0.
        parcel.writeInt(if (selected) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ProgramQuantity> {
        /**
         * key, name and formatType are forced non-null with !!. placeholder, helperSuffix and
         * value are read as nullable, matching the constructor. Any nonzero int read last counts
         * as selected.
         */
        override fun createFromParcel(parcel: Parcel): ProgramQuantity {
            return ProgramQuantity(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ProgramQuantity?> {
            return arrayOfNulls(size)
        }
    }
}
