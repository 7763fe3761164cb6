/*
 * Describes a receipt claim decoded from JSON and shown through the BasePhoto methods. The receipt
 * string serves as the image URL, the amount becomes the caption, and the creation time becomes
 * the photo time. Equality and hashing cover all eight fields, including the private userId. The
 * parcel form writes them in one fixed order that the private constructor reads back.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName

class ClaimItem(
    @SerializedName("receipt_id")
    val receiptId: Int,
    @SerializedName("total_amount")
    val totalAmount: Double,
    @SerializedName("receipts")
    val receipt: String,
    @SerializedName("username")
    val username: String,
    @SerializedName("user_id")
    private val userId: String,
    @SerializedName("date_created")
    val dateCreated: Long,
    @SerializedName("allow_delete")
    val allowDelete: Boolean,
    @SerializedName("category")
    val category: String
) : BasePhoto {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClaimItem> = Creator()
    }

    class Creator : Parcelable.Creator<ClaimItem> {
        override fun createFromParcel(parcel: Parcel): ClaimItem = ClaimItem(parcel)
        override fun newArray(size: Int): Array<ClaimItem?> = arrayOfNulls(size)
    }

    override fun getImageUrl(): String = receipt
    /**
     * Formats the amount with two decimals after an "RM " prefix: 12.5 gives "RM 12.50" and 3.456
     * gives "RM 3.46". String.format uses the default locale, so the decimal separator follows
     * that locale.
     */
    override fun getImageCaption(): String = String.format("RM %.2f", totalAmount)
    override fun getImageCreatedAt(): Long = dateCreated
    /**
     * Claims carry no location, so callers always get null here.
     */
    override fun latLng(): LatLng? = null

    /**
     * Every field must match for two claims to be equal, so two entries with the same receiptId
     * but a different amount or allowDelete value count as distinct.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClaimItem) return false

        if (receiptId != other.receiptId) return false
        if (totalAmount.compareTo(other.totalAmount) != 0) return false
        if (receipt != other.receipt) return false
        if (username != other.username) return false
        if (userId != other.userId) return false
        if (dateCreated != other.dateCreated) return false
        if (allowDelete != other.allowDelete) return false
        if (category != other.category) return false

        return true
    }

    /**
     * Folds in the same eight fields that equals compares, keeping equal claims at equal hashes.
     */
    override fun hashCode(): Int {
        var result = receiptId
        result = 31 * result + totalAmount.hashCode()
        result = 31 * result + receipt.hashCode()
        result = 31 * result + username.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + dateCreated.hashCode()
        result = 31 * result + allowDelete.hashCode()
        result = 31 * result + category.hashCode()
        return result
    }

    override fun toString(): String {
        return "ClaimItem(receiptId=$receiptId, totalAmount=$totalAmount, receipt=$receipt, username=$username, userId=$userId, dateCreated=$dateCreated, allowDelete=$allowDelete, category=$category)"
    }

    /**
     * Reads in the same order that writeToParcel writes. allowDelete comes back from an int where
     * any nonzero value means true, and each readString()!! throws on a null string.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readInt() != 0,
        parcel.readString()!!
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(receiptId)
            writeDouble(totalAmount)
            writeString(receipt)
            writeString(username)
            writeString(userId)
            writeLong(dateCreated)
            writeInt(if (allowDelete) 1 else 0)
            writeString(category)
        }
    }
}
