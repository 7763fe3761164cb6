/*
 * Represents one comment from JSON with its id, text, time, author name and an isMe flag, and
 * moves it between components as a parcel. Equality and hashing use all five fields. The parcel
 * layout writes them in declaration order, with isMe stored as 1 or 0.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Comment(
    @SerializedName("comment_id")
    val commentId: Int,
    @SerializedName("message")
    val message: String,
    @SerializedName("created_at")
    val createdAt: Long,
    @SerializedName("username")
    val username: String,
    @SerializedName("is_me")
    val isMe: Boolean
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Comment> = Creator()
    }

    class Creator : Parcelable.Creator<Comment> {
        override fun createFromParcel(parcel: Parcel): Comment = Comment(parcel)
        override fun newArray(size: Int): Array<Comment?> = arrayOfNulls(size)
    }

    /**
     * Two comments with the same commentId but different text or time are not equal, since every
     * field takes part.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Comment) return false

        if (commentId != other.commentId) return false
        if (message != other.message) return false
        if (createdAt != other.createdAt) return false
        if (username != other.username) return false
        if (isMe != other.isMe) return false

        return true
    }

    /**
     * Mixes the same five fields that equals checks, so equal comments always hash alike.
     */
    override fun hashCode(): Int {
        var result = commentId
        result = 31 * result + message.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + username.hashCode()
        result = 31 * result + isMe.hashCode()
        return result
    }

    override fun toString(): String {
        return "Comment(commentId=$commentId, message=$message, createdAt=$createdAt, username=$username, isMe=$isMe)"
    }

    /**
     * Must read fields in exactly the order writeToParcel writes them; readString()!! throws if
     * message or username was written as null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(commentId)
            writeString(message)
            writeLong(createdAt)
            writeString(username)
            writeInt(if (isMe) 1 else 0)
        }
    }
}
