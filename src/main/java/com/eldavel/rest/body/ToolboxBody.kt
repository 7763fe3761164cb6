/*
 * Request body for a toolbox entry: a date as a long plus nullable time, title, assignee id,
 * branch id and company name. It is parcelled by hand, and the read order must mirror the write
 * order exactly.
 */
package com.eldavel.rest.body

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ToolboxBody(
	@SerializedName("date")
	private val date: Long,
	@SerializedName("time")
	private val time: String?,
	@SerializedName("title")
	private val title: String?,
	@SerializedName("assign_user_id")
	private val assignUserId: Int?,
	@SerializedName("branch_id")
	private val branchId: Int?,
	@SerializedName("company_name")
	private val companyName: String?
) : Parcelable {
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<ToolboxBody> = object : Parcelable.Creator<ToolboxBody> {
			// Each nullable Int is read as a presence flag followed by an optional value. Reading
			// the value only when the flag is nonzero keeps later fields aligned.
			override fun createFromParcel(parcel: Parcel) = ToolboxBody(
				parcel.readLong(),
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() == 0) null
				else parcel.readInt(),
				if (parcel.readInt() == 0) null
				else parcel.readInt(),
				parcel.readString()
			)

			override fun newArray(size: Int): Array<ToolboxBody?> {
				return arrayOfNulls(size)
			}
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeLong(date)
		out.writeString(time)
		out.writeString(title)
		// A Parcel has no null Int, so a 0 or 1 flag comes first. For example, assignUserId null
		// and branchId 7 write 0, then 1, 7.
		if (assignUserId == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(assignUserId)
		}
		if (branchId == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(branchId)
		}
		out.writeString(companyName)
	}
}
