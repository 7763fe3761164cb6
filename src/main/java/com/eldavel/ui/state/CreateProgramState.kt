/*
 * Holds the inputs of a program-creation form and packs them into an Android Parcel so the state
 * can be passed between components and restored. writeToParcel and CREATOR.createFromParcel mirror
 * each other field by field. Each nullable object is preceded by an int flag, 0 for absent and 1
 * for present. The route list is preceded by its size, and booleans are written as 0 or 1 ints.
 * Any change to the field order on one side must be made on the other, or every later read picks
 * up the wrong bytes.
 */
package com.eldavel.ui.state

import android.os.Parcel
import android.os.Parcelable
import com.eldavel.entity.Category
import com.eldavel.entity.Contractor
import com.eldavel.entity.ProgramRoute
import com.eldavel.entity.RemoteDistrict
import com.eldavel.entity.RemoteRoute
import com.eldavel.entity.RemoteState

/**
 * The var fields can be reassigned after construction. As a data class, equals and copy cover all
 * fourteen constructor fields.
 */
data class CreateProgramState(
    var category: Category? = null,
    val contractor: Contractor? = null,
    val programRoute: List<ProgramRoute> = emptyList(),
    val editMode: Boolean = false,
    val instructionId: Int = 0,
    var interval: Int = 0,
    var numberAppearanceOfMonth: Int = 8,
    var maxLengthR07: Long? = 0,
    var cycleOption: Boolean = false,
    val drainType: List<String> = arrayListOf(),
    val state: RemoteState? = null,
    val district: RemoteDistrict? = null,
    val route: RemoteRoute? = null,
    val section: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CreateProgramState> {
            override fun createFromParcel(parcel: Parcel): CreateProgramState {
                // Reads follow exactly the order writeToParcel writes. A 0 flag means nothing more
                // was written for that field, so reading moves straight on to the next field.
                val category = if (parcel.readInt() == 0) null else Category.CREATOR.createFromParcel(parcel)
                val contractor = if (parcel.readInt() == 0) null else Contractor.CREATOR.createFromParcel(parcel)
                val programRouteSize = parcel.readInt()
                // The size written first says how many route records follow: size 3 reads three
                // ProgramRoute records back to back, and size 0 gives an empty list.
                val programRoute = MutableList(programRouteSize) {
                    ProgramRoute.CREATOR.createFromParcel(parcel)
                }
                val editMode = parcel.readInt() != 0
                val instructionId = parcel.readInt()
                val interval = parcel.readInt()
                val numberAppearanceOfMonth = parcel.readInt()
                // A flag of 1 followed by the long 500 restores 500, while a flag of 0 restores
                // null without reading a long.
                val maxLengthR07 = if (parcel.readInt() == 0) null else parcel.readLong()
                val cycleOption = parcel.readInt() != 0
                // writeToParcel always writes the non-null drainType list, so the assertion holds
                // for parcels produced by this class.
                val drainType = parcel.createStringArrayList()!!
                val state = if (parcel.readInt() == 0) null else RemoteState.CREATOR.createFromParcel(parcel)
                val district = if (parcel.readInt() == 0) null else RemoteDistrict.CREATOR.createFromParcel(parcel)
                val route = if (parcel.readInt() == 0) null else RemoteRoute.CREATOR.createFromParcel(parcel)
                val section = parcel.readString()

                return CreateProgramState(
                    category = category,
                    contractor = contractor,
                    programRoute = programRoute,
                    editMode = editMode,
                    instructionId = instructionId,
                    interval = interval,
                    numberAppearanceOfMonth = numberAppearanceOfMonth,
                    maxLengthR07 = maxLengthR07,
                    cycleOption = cycleOption,
                    drainType = drainType,
                    state = state,
                    district = district,
                    route = route,
                    section = section
                )
            }

            override fun newArray(size: Int): Array<CreateProgramState?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (category == null) 0 else 1)
        category?.writeToParcel(parcel, flags)

        parcel.writeInt(if (contractor == null) 0 else 1)
        contractor?.writeToParcel(parcel, flags)

        // The count must come before the elements so the reader knows how many ProgramRoute
        // records to consume.
        parcel.writeInt(programRoute.size)
        programRoute.forEach { it.writeToParcel(parcel, flags) }

        parcel.writeInt(if (editMode) 1 else 0)

        parcel.writeInt(instructionId)
        parcel.writeInt(interval)
        parcel.writeInt(numberAppearanceOfMonth)

        parcel.writeInt(if (maxLengthR07 == null) 0 else 1)
        maxLengthR07?.let { parcel.writeLong(it) }

        parcel.writeInt(if (cycleOption) 1 else 0)

        parcel.writeStringList(drainType)

        parcel.writeInt(if (state == null) 0 else 1)
        state?.writeToParcel(parcel, flags)

        parcel.writeInt(if (district == null) 0 else 1)
        district?.writeToParcel(parcel, flags)

        parcel.writeInt(if (route == null) 0 else 1)
        route?.writeToParcel(parcel, flags)

        // writeString accepts null, and readString returns it as null, so a missing section
        // round-trips unchanged.
        parcel.writeString(section)
    }

    override fun describeContents(): Int {
        return 0
    }
}
