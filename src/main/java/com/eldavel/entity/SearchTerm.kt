/*
 * Describes a search term as Gson reads it from JSON, with its id, title, type and list of term
 * items. The term serves as a bottom sheet entry through getId, getTitle and getIcon, and it can
 * also be sent as a Parcel. menuIcon has no SerializedName annotation, and hasIcon treats its
 * default of 0 as meaning no icon.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SearchTerm (

    @SerializedName("id")
    val searchTermId:Int,

    @SerializedName("title")
    val name: String,

    @SerializedName("type")
    val type:String,

    @SerializedName("list")
    val termList:List<TermItem> = ArrayList<TermItem>(),

    val menuIcon:Int=0
) : BaseBottomSheetData , Parcelable {

    constructor(parcel:Parcel):this(
        parcel.readInt(),//id
        parcel.readString()!!,//title
        parcel.readString()!!,//type

        ArrayList<TermItem>().apply{//termList
            // The list is stored as a count followed by each item, so size says how many TermItem
            // records to read. A count of 0 gives an empty list.
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(TermItem.CREATOR.createFromParcel(parcel))
            }
        },

        parcel.readInt()//icon
    ){}

    override fun getId(): Int = searchTermId

    override fun getTitle(): String = name

    override fun getIcon(): Int = menuIcon

    override fun hasIcon(): Boolean {
       return menuIcon!=0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(searchTermId)
        parcel.writeString(name)
        parcel.writeString(type)

        parcel.writeInt(termList.size)
        for (item in termList) {
            item.writeToParcel(parcel, flags)
        }

        parcel.writeInt(menuIcon)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchTerm> {
        override fun createFromParcel(parcel: Parcel): SearchTerm = SearchTerm(parcel)
        override fun newArray(size: Int): Array<SearchTerm?> = arrayOfNulls(size)


    }

}
