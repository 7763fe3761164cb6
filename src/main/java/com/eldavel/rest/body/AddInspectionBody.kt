/*
 * Builds the request payload for adding an inspection, which Gson serializes through the
 * @SerializedName keys and Android passes between components as a Parcelable. The parcel
 * constructor and writeToParcel must handle fields in the same order: the local id, then nine
 * nullable scalars each preceded by a presence flag, then the quantity list preceded by its size,
 * then the optional quantityJk object with its own flag. Any new field needs matching edits at the
 * same position in both places.
 */
package com.eldavel.rest.body

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.eldavel.entity.QuantityVillageRoad

data class AddInspectionBody(
        @SerializedName("local_id")
        private val localId: String,
        @SerializedName("latitude")
        private val latitude: Double? = null,
        @SerializedName("longitude")
        private val longitude: Double? = null,
        @SerializedName("createdAt")
        private val createdAt: Long? = null,
        @SerializedName("updatedAt")
        private val updatedAt: Long? = null,
        @SerializedName("section")
        private val section: Double? = null,
        @SerializedName("section_end")
        private val sectionEnd: Double? = null,
        @SerializedName("route_id")
        private val routeId: Int? = null,
        @SerializedName("category_id")
        private val categoryId: Int? = null,
        @SerializedName("company_id")
        var companyId: Int? = 0,
        val quantity: MutableList<InspectionQuantityBody> = mutableListOf(),
        @SerializedName("quantity_jk")
        var quantityJk: QuantityVillageRoad? = null
) : Parcelable {
        /**
         * For each nullable scalar, a flag of 0 means only the flag was written. For latitude =
         * null, just 0 is read and readDouble is skipped, while a flag of 1 is followed by the
         * double itself. quantity and quantityJk keep their defaults here and are filled in the
         * body after the scalars have been consumed.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
        ) {
                // The leading int is the item count. Each item reads its own bytes, so the items
                // must be consumed in order before quantityJk's flag.
                repeat(parcel.readInt()) {
                        quantity.add(InspectionQuantityBody.CREATOR.createFromParcel(parcel))
                }
                quantityJk = if (parcel.readInt() == 0) null else QuantityVillageRoad.CREATOR.createFromParcel(parcel)
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(localId)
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

                if (sectionEnd == null) parcel.writeInt(0) else {
                        parcel.writeInt(1)
                        parcel.writeDouble(sectionEnd)
                }

                if (routeId == null) parcel.writeInt(0) else {
                        parcel.writeInt(1)
                        parcel.writeInt(routeId)
                }

                if (categoryId == null) parcel.writeInt(0) else {
                        parcel.writeInt(1)
                        parcel.writeInt(categoryId)
                }

                // companyId is a var, so Kotlin cannot smart-cast it after the null check, and !!
                // supplies the Int.
                if (companyId == null) parcel.writeInt(0) else {
                        parcel.writeInt(1)
                        parcel.writeInt(companyId!!)
                }

                // The size goes first so the reader knows how many items to rebuild; an empty list
                // writes just 0.
                parcel.writeInt(quantity.size)
                quantity.forEach {
                        it.writeToParcel(parcel, flags)
                }

                if (quantityJk == null) parcel.writeInt(0) else {
                        parcel.writeInt(1)
                        quantityJk!!.writeToParcel(parcel, flags)
                }
        }

        /**
         * 0 means the parcel holds no special objects such as file descriptors.
         */
        override fun describeContents(): Int {
                return 0
        }

        /**
         * Naming the companion CREATOR provides the static CREATOR field that Android uses to
         * recreate parceled instances.
         */
        companion object CREATOR : Parcelable.Creator<AddInspectionBody> {
                override fun createFromParcel(parcel: Parcel): AddInspectionBody {
                        return AddInspectionBody(parcel)
                }

                override fun newArray(size: Int): Array<AddInspectionBody?> {
                        return arrayOfNulls(size)
                }
        }
}
