/*
 * Holds two instruction lists that Gson fills from the JSON keys "new" and "accept", and moves
 * them between components as a Parcel. Each list is written as a count followed by its elements,
 * RemoteReport entries first and then DetailInstruction entries. createFromParcel reads them back
 * in that same order.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Instruction(
    @SerializedName("new")
    private val newInstruction: List<RemoteReport>,
    @SerializedName("accept")
    val acceptInstruction: List<DetailInstruction>
): Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The new list must come first, because createFromParcel reads the RemoteReport block before
     * the DetailInstruction block.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(newInstruction.size)
        for (instruction in newInstruction)
        {
            instruction.writeToParcel(out, flags)
        }

        out.writeInt(acceptInstruction.size)
        for (instruction in acceptInstruction)
        {
            instruction.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<Instruction> {
        override fun createFromParcel(parcel: Parcel): Instruction {
            // Counts are read before elements; for example, a count of 2 means two RemoteReport
            // records follow before the accept count.
            val newLen = parcel.readInt()
            val new = ArrayList<RemoteReport>(newLen)
            if (newLen != 0)
            {
                repeat(newLen){
                    new.add(RemoteReport.CREATOR.createFromParcel(parcel))
                }
            }

            val acceptLen = parcel.readInt()
            val accept = ArrayList<DetailInstruction>(acceptLen)
            if (acceptLen != 0)
            {
                repeat(acceptLen) {
                    accept.add(DetailInstruction.CREATOR.createFromParcel(parcel))
                }
            }

            // Both lists are rebuilt as fresh ArrayLists, so an empty block yields an empty list
            // rather than null.
            return Instruction(new, accept)
        }

        override fun newArray(size: Int): Array<Instruction?> {
            return arrayOfNulls(size)
        }
    }
}
