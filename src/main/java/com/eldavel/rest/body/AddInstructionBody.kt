/*
 * Carries the data for adding an instruction, with Gson keys taken directly from the snake_case
 * property names, and moves it between Android components as a Parcelable. The parcel constructor
 * must read fields in writeToParcel's order. Nullable numbers carry a 0/1 presence flag, while the
 * strings and the company list rely on Parcel's own null encoding and carry no flag. The trailing
 * other_quantity list is written as a count followed by each item. The setters let callers change
 * several private vars after construction, and the parcel or JSON reflects those changed values.
 */
package com.eldavel.rest.body

import android.os.Parcel
import android.os.Parcelable
import com.eldavel.entity.R02QuantityItem

/**
 * type_id and total_length default to 0 rather than null, so they are parceled as present values
 * unless a setter clears them.
 */
data class AddInstructionBody(
        private val local_id: String,
        private val latitude: Double? = null,
        private val longitude: Double? = null,
        private val createdAt: Long? = null,
        private val updatedAt: Long? = null,
        private val section: Double? = null,
        private val route_id: Int? = null,
        private val category_id: Int? = null,
        val company: MutableList<String?> = mutableListOf(),
        private val notes: String? = null,
        private var program_date_start: Long? = null,
        private var program_date_end: Long? = null,
        private var type_id: Int? = 0,
        private var direction: String? = null,
        private var total_length: Int? = 0,
        private var other_quantity: List<R02QuantityItem> = mutableListOf()
) : Parcelable {
    /**
     * notes and direction are read with readString alone, because writeString already encodes
     * null. createStringArrayList()!! expects the list that writeStringList produced, and that
     * list is never null because company is non-null. List(n) calls the creator n times in order,
     * and each call consumes one item's bytes.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.createStringArrayList()!!,
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            List(parcel.readInt()) { R02QuantityItem.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(local_id)
        if (latitude == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(latitude)
        }
        if (longitude == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(longitude)
        }
        if (createdAt == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(createdAt)
        }
        if (updatedAt == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(updatedAt)
        }

        if (section == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(section)
        }

        if (route_id == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(route_id)
        }

        if (category_id == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(category_id)
        }

        parcel.writeStringList(company)
        parcel.writeString(notes)

        // program_date_start is a mutable property, so Kotlin will not smart-cast it after the
        // null check; the !! provides the Long.
        if (program_date_start == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(program_date_start!!)
        }

        if (program_date_end == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(program_date_end!!)
        }

        if (type_id == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(type_id!!)
        }

        parcel.writeString(direction)

        if (total_length == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(total_length!!)
        }

        // The count is written first, then the items, matching List(parcel.readInt()) in the
        // parcel constructor; an empty list writes only 0.
        parcel.writeInt(other_quantity.size)
        other_quantity.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    /**
     * These fields are primary-constructor properties of a data class, so they take part in equals
     * and hashCode, and changing one through a setter changes how the instance compares and
     * hashes.
     */
    fun setProgram_date_start(program_date_start: Long?) {
        this.program_date_start = program_date_start
    }

    fun setProgram_date_end(program_date_end: Long?) {
        this.program_date_end = program_date_end
    }

    fun setType_id(type_id: Int?) {
        this.type_id = type_id
    }

    fun setDirection(direction: String?) {
        this.direction = direction
    }

    fun setTotal_length(total_length: Int?) {
        this.total_length = total_length
    }

    fun setOther_quantity(other_quantity: List<R02QuantityItem>){
        this.other_quantity = other_quantity
    }

    /**
     * 0 means the parcel holds no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR provides the static field Android looks up to recreate parceled
     * instances.
     */
    companion object CREATOR : Parcelable.Creator<AddInstructionBody> {
        override fun createFromParcel(parcel: Parcel): AddInstructionBody {
            return AddInstructionBody(parcel)
        }

        override fun newArray(size: Int): Array<AddInstructionBody?> {
            return arrayOfNulls(size)
        }
    }

}
