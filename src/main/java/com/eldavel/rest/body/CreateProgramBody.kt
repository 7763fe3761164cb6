/*
 * Holds the request body for creating a program. Gson writes it to JSON under the annotated names,
 * and it is a Parcelable so it can pass between Android components. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order: local id, category flag and
 * value, company id, the counted routes, then the counted dates.
 */
package com.eldavel.rest.body

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.eldavel.entity.ProgramRoute
import java.util.UUID

data class CreateProgramBody(
    @SerializedName("local_id")
    val localId: String = UUID.randomUUID().toString(),
    @SerializedName("category_id")
    val categoryId: Int? = null,
    @SerializedName("company_id")
    var companyId: Int = 0,
    var routes: List<ProgramRoute> = listOf(),
    val date: List<Long> = listOf(),
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(localId)
        // A leading flag marks whether a value follows: categoryId 5 writes 1 then 5, while null
        // writes only 0.
        if (categoryId == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(categoryId)
        }
        out.writeInt(companyId)
        // Each list is written after its length, so the reader knows how many items follow.
        out.writeInt(routes.size)
        routes.forEach { route -> route.writeToParcel(out, flags) }
        out.writeInt(date.size)
        date.forEach { d -> out.writeLong(d) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreateProgramBody?> {
        override fun createFromParcel(parcel: Parcel): CreateProgramBody? {
            val localId = parcel.readString()!!
            // Reads the presence flag and then reads the value only when the flag is nonzero.
            val categoryId = if (parcel.readInt() == 0) null else parcel.readInt()
            val companyId = parcel.readInt()
            val listRoutesSize = parcel.readInt()
            val routes = ArrayList<ProgramRoute>(listRoutesSize)
            for (i in 0 until listRoutesSize) {
                routes.add(ProgramRoute.CREATOR.createFromParcel(parcel))
            }
            val listDateSize = parcel.readInt()
            val date = ArrayList<Long>(listDateSize)
            for (i in 0 until listDateSize) {
                date.add(parcel.readLong())
            }
            return CreateProgramBody(localId, categoryId, companyId, routes, date)
        }

        override fun newArray(arraySize: Int): Array<CreateProgramBody?> {
            return arrayOfNulls(arraySize)
        }
    }
}
