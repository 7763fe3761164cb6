/*
 * Models a category that Gson decodes from snake_case JSON keys and that is passed between Android
 * components as a parcel. It carries flags plus four nested lists of Type, Tools, WarningCheck and
 * Form items. Identity rests on categoryId alone. The bottom-sheet methods expose that id, the
 * name as title, and an enabled state derived from the mutable checked flag. The private Parcel
 * constructor must read values in exactly the order writeToParcel writes them, including the size
 * prefix before each nested list.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Category(
    @SerializedName("category_id")
    val categoryId: Int,
    @SerializedName("category_name")
    val categoryName: String,
    @SerializedName("show_section_perkeja")
    val showSectionPerkeja: Boolean = false,
    @SerializedName("is_arahan_category")
    val isArahanCategory: Boolean = false,
    @SerializedName("is_program_category")
    val isProgramCategory: Boolean = false,
    @SerializedName("is_amaran_category")
    val isAmaranCategory: Boolean = false,
    @SerializedName("user_category")
    val userCategory: Boolean = false,
    @SerializedName("types")
    val types: MutableList<Type> = arrayListOf(),
    @SerializedName("tools")
    val tools: MutableList<Tools> = arrayListOf(),
    @SerializedName("checklist")
    val checklist: MutableList<WarningCheck> = arrayListOf(),
    @SerializedName("program_field")
    val programField: MutableList<Form> = arrayListOf(),
    var checked: Boolean = false,
    @SerializedName("image_tpm")
    val imageTpm: String
) : BaseBottomSheetData {

    /**
     * Two categories with the same categoryId are equal even if their names, flags, lists or
     * checked state differ, so a set keeps only one of them.
     */
    override fun equals(other: Any?): Boolean {
        return other is Category && categoryId == other.categoryId
    }

    /**
     * Returns the id itself, which matches equals because equals looks at nothing else.
     */
    override fun hashCode(): Int {
        return categoryId
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Category> = Creator()
    }

    class Creator : Parcelable.Creator<Category> {
        override fun createFromParcel(parcel: Parcel): Category = Category(parcel)
        override fun newArray(size: Int): Array<Category?> = arrayOfNulls(size)
    }

    override fun getId(): Int = categoryId
    override fun getTitle(): String = categoryName
    /**
     * A checked category reports itself as not enabled: checked = true gives false, and checked =
     * false gives true.
     */
    override fun isEnabled(): Boolean = !checked

    override fun toString(): String {
        return "Category(categoryId=$categoryId, categoryName=$categoryName, showSectionPerkeja=$showSectionPerkeja, isArahanCategory=$isArahanCategory, isProgramCategory=$isProgramCategory, isAmaranCategory=$isAmaranCategory, userCategory=$userCategory, types=$types, tools=$tools, checklist=$checklist, programField=$programField, checked=$checked, imageTpm=$imageTpm)"
    }

    /**
     * Rebuilds a category from a parcel. Each boolean arrives as an int, and any nonzero value
     * reads as true. readString()!! throws if a null string was written in that slot.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        arrayListOf<Type>().apply {
            // The count written just before the items tells the loop how many elements to read; a
            // count of 0 leaves the list empty, and the next list's count is read straight after.
            val typesSize = parcel.readInt()
            for (i in 0 until typesSize) {
                add(Type.CREATOR.createFromParcel(parcel))
            }
        },
        arrayListOf<Tools>().apply {
            val toolsSize = parcel.readInt()
            for (i in 0 until toolsSize) {
                add(Tools.CREATOR.createFromParcel(parcel))
            }
        },
        arrayListOf<WarningCheck>().apply {
            val checklistSize = parcel.readInt()
            for (i in 0 until checklistSize) {
                add(WarningCheck.CREATOR.createFromParcel(parcel))
            }
        },
        arrayListOf<Form>().apply {
            val programFieldSize = parcel.readInt()
            for (i in 0 until programFieldSize) {
                add(Form.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readInt() != 0,
        parcel.readString()!!
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here is the parcel format: id, name, five flags as 1 or 0, then each list as its
     * size followed by its items, then checked and imageTpm. Moving any line without changing the
     * constructor in step shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(categoryId)
            writeString(categoryName)
            writeInt(if (showSectionPerkeja) 1 else 0)
            writeInt(if (isArahanCategory) 1 else 0)
            writeInt(if (isProgramCategory) 1 else 0)
            writeInt(if (isAmaranCategory) 1 else 0)
            writeInt(if (userCategory) 1 else 0)
            // The size goes first so the reader knows where this list ends and the tools list
            // begins; for two types it writes 2 and then both items.
            writeInt(types.size)
            types.forEach {
                it.writeToParcel(this, flags)
            }
            writeInt(tools.size)
            tools.forEach {
                it.writeToParcel(this, flags)
            }
            writeInt(checklist.size)
            checklist.forEach {
                it.writeToParcel(this, flags)
            }
            writeInt(programField.size)
            programField.forEach {
                it.writeToParcel(this, flags)
            }
            writeInt(if (checked) 1 else 0)
            writeString(imageTpm)
        }
    }
}
