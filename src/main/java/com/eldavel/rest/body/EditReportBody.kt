/*
 * Carries the fields of a report edit and flattens them into an Android Parcel so the value can
 * pass between components. The parcel constructor reads values back in the same order that
 * writeToParcel writes them. A change to one side must be made on the other too, or every later
 * field reads the wrong bytes. Each nullable number is preceded by an int flag, 1 for present and
 * 0 for null. Strings go through writeString and readString, which carry null themselves. Lists
 * are prefixed by their size, and the nested QuantityWrapperBody and R02QuantityItem values write
 * and read themselves.
 */
package com.eldavel.rest.body

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.eldavel.entity.R02QuantityItem

/**
 * type defaults to "main" and is the only public field; the rest are private and are read only
 * when parceling.
 */
data class EditReportBody(
    val type: String? = "main",
    private val report_id: Int? = null,
    private val section: Double? = null,
    private val route_id: Int? = null,
    private val worker: Int? = null,
    private val notes: String? = null,
    private val no_docket: String? = null,
    private val docket_quantity: String? = null,
    private val quantity: QuantityWrapperBody? = null,
    private val tools_list: MutableList<Int> = mutableListOf(),
    private val type_id: Int? = null,
    private val direction: String? = null,
    private val total_length: Int? = null,
    private val quarry_id: Int? = null,
    private val other_quantity: MutableList<R02QuantityItem> = mutableListOf()
) : Parcelable {
    /**
     * Each read here matches one write in writeToParcel, in the same position.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else QuantityWrapperBody.CREATOR.createFromParcel(parcel) },
        mutableListOf<Int>().apply {
            // The written size says how many ints follow; a size of 3 reads exactly three ints.
            repeat(parcel.readInt()) {
                add(parcel.readInt())
            }
        },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it != 0) parcel.readInt() else null },
        mutableListOf<R02QuantityItem>().apply {
            // Counts down from the written size and reads one R02QuantityItem per step, so a count
            // of 2 reads two items and 0 reads none.
            var count = parcel.readInt()
            while (count != 0) {
                add(R02QuantityItem.CREATOR.createFromParcel(parcel))
                count--
            }
        }
    )

    @SuppressLint("WrongConstant")
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        // For example, a report_id of 42 writes 1 then 42, while null writes only 0.
        if (report_id != null) {
            parcel.writeInt(1)
            parcel.writeInt(report_id)
        } else {
            parcel.writeInt(0)
        }
        if (section != null) {
            parcel.writeInt(1)
            parcel.writeDouble(section)
        } else {
            parcel.writeInt(0)
        }
        if (route_id != null) {
            parcel.writeInt(1)
            parcel.writeInt(route_id)
        } else {
            parcel.writeInt(0)
        }
        if (worker != null) {
            parcel.writeInt(1)
            parcel.writeInt(worker)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(notes)
        parcel.writeString(no_docket)
        parcel.writeString(docket_quantity)
        if (quantity != null) {
            parcel.writeInt(1)
            // Passes the same flags down so the nested object is written inline, right after its 1
            // flag.
            quantity.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        // The size goes first so the reader knows how many ints to take; an empty list writes just
        // 0.
        parcel.writeInt(tools_list.size)
        tools_list.forEach {
            parcel.writeInt(it)
        }
        if (type_id != null) {
            parcel.writeInt(1)
            parcel.writeInt(type_id)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(direction)
        if (total_length != null) {
            parcel.writeInt(1)
            parcel.writeInt(total_length)
        } else {
            parcel.writeInt(0)
        }
        if (quarry_id != null) {
            parcel.writeInt(1)
            parcel.writeInt(quarry_id)
        } else {
            parcel.writeInt(0)
        }
        // Uses the same size-then-items layout, with each item writing itself.
        parcel.writeInt(other_quantity.size)
        other_quantity.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Parcelable framework can find it; createFromParcel delegates to the
     * parcel constructor.
     */
    @SuppressLint("ParcelCreator")
    companion object CREATOR : Parcelable.Creator<EditReportBody> {
        override fun createFromParcel(parcel: Parcel): EditReportBody {
            return EditReportBody(parcel)
        }

        override fun newArray(size: Int): Array<EditReportBody?> {
            return arrayOfNulls(size)
        }
    }
}
