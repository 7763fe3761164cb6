/*
 * Request body that names a tool and carries a list of integer ids and a list of free strings,
 * with SerializedName setting the JSON keys. It also implements Parcelable by hand, so
 * writeToParcel and createFromParcel must keep the same field order.
 */
package com.eldavel.rest.body

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ToolboxActivityBody(
	@SerializedName("tool_id")
	private val toolId: Int,
	@SerializedName("lists")
	private val ids: List<Int>,
	@SerializedName("other")
	private val others: List<String>
) : Parcelable {
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<ToolboxActivityBody> = object : Parcelable.Creator<ToolboxActivityBody> {
			override fun createFromParcel(parcel: Parcel): ToolboxActivityBody {
				val toolId = parcel.readInt()
				// The count is read before the ids because the ints carry no length of their own.
				// For example, ids [4, 9] arrive as 2, 4, 9.
				val listSize = parcel.readInt()
				val ids = ArrayList<Int>(listSize).apply {
					for (i in 0 until listSize)
						add(parcel.readInt())
				}
				// This reads the list that writeStringList wrote. orEmpty turns a null result into
				// an empty list, so others is never null.
				val others = parcel.createStringArrayList()
				return ToolboxActivityBody(
					toolId,
					ids,
					others.orEmpty()
				)
			}

			override fun newArray(size: Int): Array<ToolboxActivityBody?> {
				return arrayOfNulls(size)
			}
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeInt(toolId)
		// The size goes out before the elements so that createFromParcel knows how many ints to
		// consume.
		out.writeInt(ids.size)
		ids.forEach(out::writeInt)
		out.writeStringList(others)
	}
}
