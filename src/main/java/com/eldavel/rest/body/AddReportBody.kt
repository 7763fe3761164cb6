/*
 * Holds a new report's fields as a Gson request body, with SerializedName supplying the JSON keys,
 * and as a Parcelable that can travel in a Bundle or Intent. writeToParcel and
 * CREATOR.createFromParcel are a pair that must keep the same field order, because a Parcel stores
 * no field names. The nested quantity, other-quantity and docket lists are handed to their element
 * types' own writeToParcel and CREATOR.
 */
package com.eldavel.rest.body

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.eldavel.entity.R02QuantityItem

data class AddReportBody(
        @SerializedName("local_id") private val localId: String,
        private val latitude: Double? = null,
        private val longitude: Double? = null,
        private val createdAt: Long? = null,
        private val updatedAt: Long? = null,
        private val section: Double? = null,
        @SerializedName("route_id") private val routeId: Int? = null,
        @SerializedName("category_id") private val categoryId: Int? = null,
        val quantity: MutableList<QuantityWrapperBody> = arrayListOf(),
        val tools: MutableList<Int> = arrayListOf(),
        @SerializedName("pekerja") private val worker: Int? = 0,
        private val weather: Int,
        private val notes: String? = null,
        @SerializedName("other_tools") private val otherTools: List<String> = arrayListOf(),
        @SerializedName("no_docket") private val noDocket: String? = null,
        @SerializedName("docket_kuantiti") private val docketQuantity: String? = null,
        @SerializedName("type_id") private val typeId: Int? = 0,
        private val direction: String? = null,
        @SerializedName("total_length") private val totalLength: Int? = 0,
        @SerializedName("other_quantity") private val otherQuantity: List<R02QuantityItem> = arrayListOf(),
        @SerializedName("instruction_id") private val instructionId: Int = 0,
        @SerializedName("docket_list") val docketList: MutableList<DocketItem> = arrayListOf()
) : Parcelable {

    /**
     * Returns 0 because none of the written values is a file descriptor, so no
     * CONTENTS_FILE_DESCRIPTOR flag is reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are written as a 0/1 presence flag followed by the value when present
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        // Written first and read back with a non-null assertion, which matches its non-nullable
        // constructor type.
        writeString(localId)
        // Example: a null latitude writes only the int 0; the reader sees 0, returns null and
        // reads no double, so the next flag stays aligned.
        writeInt(latitude.run { if (this == null) 0 else 1 })
        latitude?.let { writeDouble(it) }
        writeInt(longitude.run { if (this == null) 0 else 1 })
        longitude?.let { writeDouble(it) }
        writeInt(createdAt.run { if (this == null) 0 else 1 })
        createdAt?.let { writeLong(it) }
        writeInt(updatedAt.run { if (this == null) 0 else 1 })
        updatedAt?.let { writeLong(it) }
        writeInt(section.run { if (this == null) 0 else 1 })
        section?.let { writeDouble(it) }
        writeInt(routeId.run { if (this == null) 0 else 1 })
        routeId?.let { writeInt(it) }
        writeInt(categoryId.run { if (this == null) 0 else 1 })
        categoryId?.let { writeInt(it) }
        // Each list is written as a count followed by its elements; the reader uses that count to
        // size the ArrayList and repeat the element read, so an empty list writes only 0.
        writeInt(quantity.size)
        quantity.forEach { it.writeToParcel(dest, flags) }
        writeInt(tools.size)
        tools.forEach { writeInt(it) }
        // worker defaults to 0 but is still nullable, so it keeps the presence flag.
        writeInt(worker.run { if (this == null) 0 else 1 })
        worker?.let { writeInt(it) }
        // weather is non-nullable with no default, so it is written without a flag and read with a
        // plain readInt.
        writeInt(weather)
        // Nullable strings need no flag because writeString and readString carry null themselves.
        writeString(notes)
        // Read back with createStringArrayList and a non-null assertion, since otherTools is a
        // non-nullable list.
        writeStringList(otherTools)
        writeString(noDocket)
        writeString(docketQuantity)
        writeInt(typeId.run { if (this == null) 0 else 1 })
        typeId?.let { writeInt(it) }
        writeString(direction)
        writeInt(totalLength.run { if (this == null) 0 else 1 })
        totalLength?.let { writeInt(it) }
        writeInt(otherQuantity.size)
        otherQuantity.forEach { it.writeToParcel(dest, flags) }
        // instructionId is non-nullable, so unlike typeId and totalLength it has no flag.
        writeInt(instructionId)
        writeInt(docketList.size)
        docketList.forEach { it.writeToParcel(dest, flags) }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android Parcelable
         * machinery looks for the creator.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<AddReportBody> {
            override fun createFromParcel(parcel: Parcel): AddReportBody {
                // Arguments are positional and follow writeToParcel's order; adding a field on
                // only one side shifts every later read onto the wrong bytes.
                return AddReportBody(
                        parcel.readString()!!,
                        parcel.readInt().run { if (this == 0) null else parcel.readDouble() },
                        parcel.readInt().run { if (this == 0) null else parcel.readDouble() },
                        parcel.readInt().run { if (this == 0) null else parcel.readLong() },
                        parcel.readInt().run { if (this == 0) null else parcel.readLong() },
                        parcel.readInt().run { if (this == 0) null else parcel.readDouble() },
                        parcel.readInt().run { if (this == 0) null else parcel.readInt() },
                        parcel.readInt().run { if (this == 0) null else parcel.readInt() },
                        parcel.readInt().let { size -> ArrayList<QuantityWrapperBody>(size).apply { repeat(size) { add(QuantityWrapperBody.CREATOR.createFromParcel(parcel)) } } },
                        parcel.readInt().let { size -> ArrayList<Int>(size).apply { repeat(size) { add(parcel.readInt()) } } },
                        parcel.readInt().run { if (this == 0) null else parcel.readInt() },
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.createStringArrayList()!!,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt().run { if (this == 0) null else parcel.readInt() },
                        parcel.readString(),
                        parcel.readInt().run { if (this == 0) null else parcel.readInt() },
                        parcel.readInt().let { size -> ArrayList<R02QuantityItem>(size).apply { repeat(size) { add(R02QuantityItem.CREATOR.createFromParcel(parcel)) } } },
                        parcel.readInt(),
                        parcel.readInt().let { size -> ArrayList<DocketItem>(size).apply { repeat(size) { add(DocketItem.CREATOR.createFromParcel(parcel)!!) } } }
                )
            }

            // Parcel uses this when it rebuilds arrays of this type; every slot starts as null.
            override fun newArray(size: Int): Array<AddReportBody?> {
                return arrayOfNulls(size)
            }
        }
    }
}
