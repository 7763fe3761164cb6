/*
 * Bundles the inputs for creating or editing a program so they can travel as one Parcelable.
 * Writing emits edit mode, three optional ids with presence flags, the category name, an optional
 * route, and then the quantity list as a count followed by its items. createFromParcel must read
 * in exactly that order, because a single misaligned read shifts every later field.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable

data class CreateProgramParam(
        val editMode: Boolean,
        val instructionId: Int?,
        val categoryId: Int?,
        val categoryName: String?,
        var companyId: Int?,
        var programRoute: ProgramRoute?,
        val programQuantity: List<ProgramQuantity>

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    // Each nullable value is preceded by a 0/1 flag telling whether it is present
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (editMode) 1 else 0)
        if (instructionId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(instructionId)
        }
        if (categoryId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(categoryId)
        }
        out.writeString(categoryName)
        if (companyId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The !! is needed because companyId is a var, so the null check above does not carry
            // over to this line.
            out.writeInt(companyId!!)
        }
        if (programRoute == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The route is written inline without a class name, so the reader must call
            // ProgramRoute.CREATOR directly rather than readParcelable.
            programRoute?.writeToParcel(out, flags)
        }
        // The count comes first, so the reader knows how many items follow; an empty list writes
        // only 0.
        out.writeInt(programQuantity.size)
        for (quantity in programQuantity) {
            quantity.writeToParcel(out, flags)
        }

    }

    companion object CREATOR : Parcelable.Creator<CreateProgramParam> {
        override fun createFromParcel(parcel: Parcel): CreateProgramParam {
            // Left-to-right argument evaluation reads each flag before its value; for example, a
            // null instructionId was written as just 0, so the reader returns null and reads no
            // value.
            return CreateProgramParam(
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else ProgramRoute.CREATOR.createFromParcel(parcel),
                    (0 until parcel.readInt()).map { ProgramQuantity.CREATOR.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<CreateProgramParam?> {
            return arrayOfNulls(size)
        }
    }

}
