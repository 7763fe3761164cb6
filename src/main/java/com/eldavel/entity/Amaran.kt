/*
 * Holds one report mapped from JSON keys such as report_id and message, and passes it between
 * Android components as a Parcelable. The parcel constructor reads fields in exactly the order
 * writeToParcel writes them, so both must change together. Comments travel as a count followed by
 * each comment's own parcel data, and are read back the same way through Comment.CREATOR.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Amaran(
    @SerializedName("report_id")
    private val amaranId: Int,
    @SerializedName("message")
    val message: String,
    @SerializedName("created_at")
    val createdAt: Long,
    @SerializedName("username")
    val username: String,
    @SerializedName("require_action")
    val requireAction: Boolean,
    @SerializedName("show_button_complete")
    private val showButtonComplete: Boolean,
    @SerializedName("comment")
    private val comments: List<Comment>,
    @SerializedName("checklist")
    val checklist: List<String>,
    @SerializedName("show_button")
    private val showButton: String?
) : Parcelable {

    /**
     * Booleans come back from 0 or 1 ints, and any nonzero value reads as true. A null message or
     * username in the parcel fails at the !! checks.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        mutableListOf<Comment>().apply {
            // This count tells how many Comment records follow, so a count of 0 yields an empty
            // list.
            val commentsSize = parcel.readInt()
            for (i in 0 until commentsSize)
                add(Comment.CREATOR.createFromParcel(parcel))
        },
        parcel.createStringArrayList()!!,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(amaranId)
        parcel.writeString(message)
        parcel.writeLong(createdAt)
        parcel.writeString(username)
        parcel.writeInt(if (requireAction) 1 else 0)
        parcel.writeInt(if (showButtonComplete) 1 else 0)
        // Writing the size first lets the reader know where the comment records end and the
        // checklist begins.
        parcel.writeInt(comments.size)
        for (comment in comments)
            comment.writeToParcel(parcel, flags)
        parcel.writeStringList(checklist)
        // showButton may be null, and writeString with readString carries that null through
        // unchanged.
        parcel.writeString(showButton)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Amaran> {
        override fun createFromParcel(parcel: Parcel): Amaran {
            return Amaran(parcel)
        }

        override fun newArray(size: Int): Array<Amaran?> {
            return arrayOfNulls(size)
        }
    }

}
