/*
 * Carries an inspection edit request and makes it Parcelable. writeToParcel and the Parcel
 * constructor must read and write fields in the same order. Each nullable number travels as an Int
 * flag: 0 for null, or 1 followed by the value. Reordering only one side shifts every later read.
 */
package com.eldavel.rest.body

import android.os.Parcel
import android.os.Parcelable

data class EditInspectionBody(
	val type: String,
	private val inspection_id: Int?,
	private val remark: String? = null,
	private val action_date: String? = null,
	private val section: String? = null,
	private val section_end: String? = null,
	private val route_id: Int? = null,
	private val notes: String? = null,
	private val company_id: Int? = null,
	private val latitude: Double? = null,
	private val longitude: Double? = null,
) : Parcelable {
	
	/**
	 * Mirrors writeToParcel step by step, and a null type throws here because of !!. For example,
	 * a route_id of 7 is read as flag 1 and then 7, while flag 0 yields null with no further read.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString()!!,
		parcel.readInt().let { if (it == 0) null else parcel.readInt() },
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readInt().let { if (it == 0) null else parcel.readInt() },
		parcel.readString(),
		parcel.readInt().let { if (it == 0) null else parcel.readInt() },
		parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
		parcel.readInt().let { if (it == 0) null else parcel.readDouble() }
	)
	
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(type)
		// The flag lets a null Int round-trip, which writeInt alone cannot express.
		if (inspection_id == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(inspection_id)
		}
		parcel.writeString(remark)
		parcel.writeString(action_date)
		parcel.writeString(section)
		parcel.writeString(section_end)
		if (route_id == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(route_id)
		}
		parcel.writeString(notes)
		if (company_id == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(company_id)
		}
		if (latitude == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeDouble(latitude)
		}
		if (longitude == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeDouble(longitude)
		}
	}
	
	/**
	 * No file descriptors are written, so no content flags apply.
	 */
	override fun describeContents(): Int {
		return 0
	}
	
	companion object CREATOR : Parcelable.Creator<EditInspectionBody> {
		override fun createFromParcel(parcel: Parcel): EditInspectionBody {
			return EditInspectionBody(parcel)
		}
		
		override fun newArray(size: Int): Array<EditInspectionBody?> {
			return arrayOfNulls(size)
		}
	}
}
