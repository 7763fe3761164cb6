/*
 * Holds one review aspect that Gson fills from JSON and that Android can pass through a Parcel.
 * writeToParcel and the Parcel constructor must agree field for field: four scalars, then each of
 * the three lists as a count followed by its elements, then the two optional strings. CREATOR,
 * which the platform calls to rebuild an instance, delegates to that constructor.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Aspek semakan
 */
data class ReportAspect(
    @SerializedName("id")
    val id: Int,

    @SerializedName("name")
    val name: String,

    @SerializedName("aspect_type")
    val aspectType: String,

    @SerializedName("icon")
    val icon: String,

    @SerializedName("photo_preview")
    val photoPreview: List<RemotePhoto>,

    @SerializedName("quantity_preview")
    val quantityPreview: List<RemoteQuantity>,

    @SerializedName("item")
    val item: List<WarningCheckItem>,

    @SerializedName("show_button")
    private val showButton: String?,

    @SerializedName("show_specs")
    private val showSpecs: String?,
) : Parcelable {

    /**
     * Reads in exactly the order writeToParcel writes; the !! on name, aspectType and icon throws
     * if a null string was read there.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        ArrayList<RemotePhoto>().apply { repeat(parcel.readInt()) { add(RemotePhoto.CREATOR.createFromParcel(parcel)) } },
        ArrayList<RemoteQuantity>().apply { repeat(parcel.readInt()) { add(RemoteQuantity.CREATOR.createFromParcel(parcel)) } },
        ArrayList<WarningCheckItem>().apply { repeat(parcel.readInt()) { add(WarningCheckItem.CREATOR.createFromParcel(parcel)) } },
        parcel.readString(),
        parcel.readString(),
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
        out.writeString(aspectType)
        out.writeString(icon)
        // Each list is written as its size then its elements, with no null marker because the list
        // types are non-null; two photos give 2 followed by two RemotePhoto records.
        out.writeInt(photoPreview.size)
        photoPreview.forEach { it.writeToParcel(out, flags) }
        out.writeInt(quantityPreview.size)
        quantityPreview.forEach { it.writeToParcel(out, flags) }
        out.writeInt(item.size)
        item.forEach { it.writeToParcel(out, flags) }
        out.writeString(showButton)
        out.writeString(showSpecs)
    }

    companion object CREATOR : Parcelable.Creator<ReportAspect> {
        override fun createFromParcel(parcel: Parcel): ReportAspect {
            return ReportAspect(parcel)
        }

        override fun newArray(size: Int): Array<ReportAspect?> {
            return arrayOfNulls(size)
        }
    }

}
