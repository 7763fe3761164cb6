/*
 * Holds the editable values of a defect form, checks whether the required fields are filled, and
 * writes itself to an Android Parcel and reads itself back. writeToParcel and the Parcel
 * constructor must handle the fields in the same order. Each nullable object is stored as an int
 * marker (0 for null, 1 for present) followed by its content, and the score list is stored as a
 * count followed by its items.
 */
package com.eldavel.ui.state

import android.os.Parcel
import android.os.Parcelable
import com.eldavel.entity.CommonIdNameItem
import com.eldavel.entity.DefectScore

data class DefectFormState(
    var defectLength : Int? = 0,
    var complaint : CommonIdNameItem? = null,
    var rehabHistory : CommonIdNameItem? = null,
    var treatmentType : CommonIdNameItem? = null,
    var notes : String? = null,
    var defectScore : List<DefectScore> = listOf()
) : Parcelable {

    fun validated() : Boolean {
        // Only a length of exactly 0 fails the length check, and 0 is also the default, so a
        // freshly built state is never valid. All three picks must be set and at least one score
        // must be present.
        return !(defectLength != null && defectLength == 0)
                &&
                complaint != null
                &&
                rehabHistory != null
                &&
                treatmentType != null
                &&
                defectScore.isNotEmpty()
    }

    /**
     * Reads in the order that writeToParcel writes: length, complaint, rehab history, treatment
     * type, notes, then scores. A marker of 0 yields null and skips reading the value.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else CommonIdNameItem.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else CommonIdNameItem.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) CommonIdNameItem.CREATOR.createFromParcel(parcel) else null,
        parcel.readString(),
        // Scores are written as a count followed by each item, without per-item null markers
        List(parcel.readInt()) { DefectScore.CREATOR.createFromParcel(parcel) }
    )

    override fun describeContents(): Int {
        // Returns 0 because no field holds a file descriptor.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The 1 marker comes before the value so the reader knows a value follows.
        if (defectLength == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(defectLength!!)
        }
        if (complaint == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            complaint!!.writeToParcel(parcel, flags)
        }
        if (rehabHistory == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            rehabHistory!!.writeToParcel(parcel, flags)
        }
        if (treatmentType == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            treatmentType!!.writeToParcel(parcel, flags)
        }
        // writeString can store null itself, so notes needs no separate marker.
        parcel.writeString(notes)
        // The count goes first so that the reader's List(size) builds exactly that many scores.
        parcel.writeInt(defectScore.size)
        defectScore.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    /**
     * Android looks up this object by the name CREATOR when it rebuilds a state from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<DefectFormState> {
        override fun createFromParcel(parcel: Parcel): DefectFormState {
            return DefectFormState(parcel)
        }

        override fun newArray(size: Int): Array<DefectFormState?> {
            return arrayOfNulls(size)
        }
    }
}
