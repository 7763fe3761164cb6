/*
 * Describes one language choice for a bottom-sheet list, giving its id, title and selection
 * through BaseBottomSheetData. It copies itself through a Parcel in the fields' declared order.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable

data class Language(
    private var languageId: Int,
    private var languageName: String,
    val languageCode: String,
    private val currentLang: Boolean
): BaseBottomSheetData, Parcelable {

    override fun getId() = languageId
    override fun getTitle() = languageName
    override fun isItemSelected() = currentLang

    /**
     * Only CREATOR calls this constructor. The selection flag comes back as an int, and any
     * nonzero value reads as true.
     */
    private constructor(parcel: Parcel): this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeInt(languageId)
        writeString(languageName)
        writeString(languageCode)
        // Booleans are written as 1 or 0 to match the int read in the parcel constructor.
        writeInt(if(currentLang) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Language> {
        override fun createFromParcel(parcel: Parcel): Language {
            return Language(parcel)
        }

        override fun newArray(size: Int): Array<Language?> {
            return arrayOfNulls(size)
        }
    }

}
