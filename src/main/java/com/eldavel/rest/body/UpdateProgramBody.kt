/*
 * Request body updating a program instruction: a nullable instruction id, an optional user input,
 * mutable start and end section strings and an optional drain-type list. When parcelled, the id
 * uses a presence flag, the strings use nullable writeString, and the list uses writeStringList.
 */
package com.eldavel.rest.body

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UpdateProgramBody(
	@SerializedName("instruction_id")
	private val instructionId: Int?,
	@SerializedName("input_user")
	private val inputUser: String? = null,
	@SerializedName("user_section_start")
	var userSectionStart: String? = null,
	@SerializedName("user_section_end")
	var userSectionEnd: String? = null,
	@SerializedName("drain_type")
	private val drainType: List<String>? = null
) : Parcelable {
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<UpdateProgramBody> = object : Parcelable.Creator<UpdateProgramBody> {
			// A flag of 0 means the id was null, so no value int follows. Otherwise the next int
			// is the id.
			override fun createFromParcel(parcel: Parcel) = UpdateProgramBody(
				if (parcel.readInt() == 0) null
				else parcel.readInt(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.createStringArrayList()
			)

			override fun newArray(size: Int): Array<UpdateProgramBody?> {
				return arrayOfNulls(size)
			}
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		// For example, instructionId 5 writes 1 then 5, while null writes only 0.
		if (instructionId == null) out.writeInt(0)
		else {
			out.writeInt(1)
			out.writeInt(instructionId)
		}
		out.writeString(inputUser)
		out.writeString(userSectionStart)
		out.writeString(userSectionEnd)
		out.writeStringList(drainType)
	}
}
