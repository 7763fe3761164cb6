/*
 * Carries one periodic task as parsed from JSON, with Gson mapping each snake_case key to a field
 * through its SerializedName, and lets the task travel between Android components as a Parcelable.
 * writeToParcel flattens the fields in a fixed order, and CREATOR.createFromParcel reads them back
 * in that same order, so the two must change together. Nested lists of PeriodicTaskMenu and
 * CommonIdNameItem are stored as a count followed by each item's own parcel data, and are read
 * back through those types' CREATOR objects.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PeriodicTaskInfo(
    @SerializedName("periodic_id")
    private val periodicId: Int? = null,

    @SerializedName("no_slk")
    val noSlk: String? = null,

    @SerializedName("latitude")
    val latitude: Double? = 0.0,

    @SerializedName("longitude")
    val longitude: Double? = 0.0,

    @SerializedName("category_name")
    val categoryName: String? = null,

    @SerializedName("category_id")
    val categoryId: Int? = null,

    @SerializedName("lists")
    val taskMenu: List<PeriodicTaskMenu> = arrayListOf(),

    @SerializedName("allow_delete")
    val allowDelete: Boolean = false,

    @SerializedName("work_start")
    val workStart: Long = 0,

    @SerializedName("work_end")
    val workEnd: Long = 0,

    @SerializedName("progress")
    val progress: Int = 0,

    @SerializedName("fund_list")
    val fundList: List<CommonIdNameItem> = arrayListOf(),

    @SerializedName("status_list")
    val statusList: List<CommonIdNameItem> = arrayListOf(),

    @SerializedName("program_list")
    val programList: List<CommonIdNameItem> = arrayListOf(),
) : Parcelable {

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            // Nullable values are preceded by a presence flag: 1 = value follows, 0 = null
            periodicId?.let {
                writeInt(1)
                writeInt(periodicId)
            } ?: run {
                writeInt(0)
            }
            // Strings need no presence flag, since writeString accepts null and readString gives
            // that null back.
            writeString(noSlk)
            latitude?.let {
                writeInt(1)
                writeDouble(latitude)
            }?: run{
                writeInt(0)
            }
            longitude?.let {
                writeInt(1)
                writeDouble(longitude)
            }?: run{
                writeInt(0)
            }
            writeString(categoryName)
            categoryId?.let {
                writeInt(1)
                writeInt(categoryId)
            }?: run{
                writeInt(0)
            }
            // The size goes first so the reader knows how many items follow: for two menus this
            // writes 2 and then both menu blocks, while an empty list writes just 0.
            writeInt(taskMenu.size)
            taskMenu.forEach {
                it.writeToParcel(this, flags)
            }
            // Stored as an int, and the reader treats any nonzero value as true.
            writeInt(if (allowDelete) 1 else 0)
            writeLong(workStart)
            writeLong(workEnd)
            writeInt(progress)

            // These three lists share one item type, so writing them in a different order than the
            // reader expects would not fail but would silently swap their contents.
            writeInt(fundList.size)
            fundList.forEach {
                it.writeToParcel(this, flags)
            }
            writeInt(statusList.size)
            statusList.forEach {
                it.writeToParcel(this, flags)
            }
            writeInt(programList.size)
            programList.forEach {
                it.writeToParcel(this, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PeriodicTaskInfo> = object : Parcelable.Creator<PeriodicTaskInfo> {
            // Kotlin evaluates these named arguments top to bottom, so their order is the read
            // order. When a flag reads 0, as for a null periodicId, the following readInt is
            // skipped because only the flag was written.
            override fun createFromParcel(source: Parcel): PeriodicTaskInfo = source.run {
                PeriodicTaskInfo(
                    periodicId = if (readInt() == 0) { null } else readInt(),
                    noSlk = readString(),
                    latitude = if (readInt() == 0) { null } else readDouble(),
                    longitude = if (readInt() == 0) { null } else readDouble(),
                    categoryName = readString(),
                    categoryId = if (readInt() == 0) { null } else readInt(),
                    taskMenu = (0 until readInt()).map {
                        PeriodicTaskMenu.CREATOR.createFromParcel(this)
                    },
                    allowDelete = readInt() != 0,
                    workStart = readLong(),
                    workEnd = readLong(),
                    progress = readInt(),
                    fundList = (0 until readInt()).map {
                        CommonIdNameItem.CREATOR.createFromParcel(this)
                    },
                    statusList = (0 until readInt()).map {
                        CommonIdNameItem.CREATOR.createFromParcel(this)
                    },
                    programList = (0 until readInt()).map {
                        CommonIdNameItem.CREATOR.createFromParcel(this)
                    }
                )
            }

            override fun newArray(size: Int): Array<PeriodicTaskInfo?> = arrayOfNulls(size)
        }
    }
}
