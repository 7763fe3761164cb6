/*
 * Groups guideline photos under a named section, filled from JSON via Gson and offered to
 * bottom-sheet lists through its id and title.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GuidelineSection(
    @field:SerializedName("id") val sectionId: Int,
    @field:SerializedName("name") val name: String,
    @field:SerializedName("photos") val photos: List<GuidelinePhoto>
) : BaseBottomSheetData, Parcelable {

    override fun getId(): Int = sectionId
    override fun getTitle(): String = name

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            this.writeInt(sectionId)
            this.writeString(name)
            // The count prefix tells the reader how many photos follow; two photos give the int 2,
            // then url, caption, url, caption.
            this.writeInt(photos.size)
            photos.forEach {
                it.writeToParcel(this, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<GuidelineSection> {
        override fun createFromParcel(parcel: Parcel): GuidelineSection {
            val sectionId = parcel.readInt()
            val name = parcel.readString()!!
            val photosSize = parcel.readInt()
            val photosData = arrayListOf<GuidelinePhoto>()

            // Loops exactly photosSize times, so a count of 0 gives an empty list; each photo is
            // read inline with its CREATOR, matching how writeToParcel wrote it without a class
            // name.
            for (index in 0 until photosSize) {
                with(parcel) {
                    val photo : GuidelinePhoto = GuidelinePhoto.CREATOR.createFromParcel(parcel)
                    photosData.add(photo)
                }
            }
            return GuidelineSection(sectionId,name,photosData)
        }

        override fun newArray(size: Int): Array<GuidelineSection?> {
            return arrayOfNulls(size)
        }
    }
}
