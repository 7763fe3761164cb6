/*
 * Models one material order's details and lets them move between Android components as a
 * Parcelable. Gson fills the constructor properties from the snake_case JSON keys named in each
 * SerializedName annotation. writeToParcel flattens every property into the parcel in declaration
 * order, including the nested edit menu and the four id-name lists. The nested Creator rebuilds
 * the object by reading that same sequence back. The companion's CREATOR is the entry point
 * Android uses to unparcel, so the write and read sequences must always change together.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DetailMaterialOrder(
    @SerializedName(value = "mof_id")
    val mofId: Int,
    @SerializedName(value = "vehicle")
    val vehicle: String,
    @SerializedName(value = "date_application")
    val dateApplication: Long,
    @SerializedName(value = "date_mili")
    val milliDate: Long,
    @SerializedName(value = "approve_date")
    val approveDate: Long,
    @SerializedName(value = "tarikh_cipta")
    val createdDate: Long,
    @SerializedName(value = "reject_date")
    val rejectedDate: Long,
    @SerializedName(value = "order_number")
    val orderNumber: String,
    @SerializedName(value = "status_name")
    val statusName: String,
    @SerializedName(value = "quantity")
    val quantity: String,
    @SerializedName(value = "reason_reject")
    val reasonReject: String?,
    @SerializedName(value = "company_name")
    val companyName: String,
    @SerializedName(value = "user")
    val user: String,
    @SerializedName(value = "apply_by")
    val applyBy: String?,
    @SerializedName(value = "branch_name")
    val branchName: String,
    @SerializedName(value = "material_name")
    val materialName: String,
    @SerializedName(value = "quarry")
    val quarry: String,
    @SerializedName(value = "status_color")
    val statusColor: String,
    @SerializedName(value = "share_link")
    val shareLink: String?,
    @SerializedName(value = "remove_button")
    val removeButton: Boolean,
    @SerializedName(value = "bottom_button")
    val bottomAction: String?,
    @SerializedName(value = "receipt_url")
    val receiptUrl: String?,
    @SerializedName(value = "show_button_update")
    val showButtonUpdate: Boolean,
    @SerializedName(value = "menu_edit")
    val editMenu: MofEditMenu,
    @SerializedName(value = "material_list")
    val materialList: List<CommonIdNameItem>,
    @SerializedName(value = "quarry_list")
    val quarryList: List<CommonIdNameItem>,
    @SerializedName(value = "branch_list")
    val branchList: List<CommonIdNameItem>,
    @SerializedName(value = "users_list")
    val usersList: List<CommonIdNameItem>
) : Parcelable {

    // Parcel values carry no field names, so this order is the only contract with
    // createFromParcel. Inserting, removing or reordering a write without mirroring it in the
    // reader shifts every later read onto the wrong values.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(mofId)
        parcel.writeString(vehicle)
        parcel.writeLong(dateApplication)
        parcel.writeLong(milliDate)
        parcel.writeLong(approveDate)
        parcel.writeLong(createdDate)
        parcel.writeLong(rejectedDate)
        parcel.writeString(orderNumber)
        parcel.writeString(statusName)
        parcel.writeString(quantity)
        // Nullable properties go through writeString, which accepts null, and are read back
        // without the non-null assertion used for the required strings.
        parcel.writeString(reasonReject)
        parcel.writeString(companyName)
        parcel.writeString(user)
        parcel.writeString(applyBy)
        parcel.writeString(branchName)
        parcel.writeString(materialName)
        parcel.writeString(quarry)
        parcel.writeString(statusColor)
        parcel.writeString(shareLink)
        // Booleans are encoded as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (removeButton) 1 else 0)
        parcel.writeString(bottomAction)
        parcel.writeString(receiptUrl)
        parcel.writeInt(if (showButtonUpdate) 1 else 0)
        // The menu writes its own fields inline with no length or marker, so MofEditMenu.CREATOR
        // must be called at exactly this position when reading.
        editMenu.writeToParcel(parcel, flags)

        // Each list is written as its size followed by its items. For example, two materials give
        // the int 2 and then two items, and the reader maps over 0 until 2 to consume exactly
        // those items before reading the quarry list's size.
        parcel.writeInt(materialList.size)
        materialList.forEach { it.writeToParcel(parcel, flags) }

        parcel.writeInt(quarryList.size)
        quarryList.forEach { it.writeToParcel(parcel, flags) }

        parcel.writeInt(branchList.size)
        branchList.forEach { it.writeToParcel(parcel, flags) }

        parcel.writeInt(usersList.size)
        usersList.forEach { it.writeToParcel(parcel, flags) }
    }

    // Zero reports no special contents flags for this object.
    override fun describeContents(): Int = 0

    // Holds no state, so the single instance kept by the companion serves every unparcel.
    class Creator : Parcelable.Creator<DetailMaterialOrder> {
        // Reads fields in the same order writeToParcel writes them
        override fun createFromParcel(parcel: Parcel): DetailMaterialOrder = DetailMaterialOrder(
            mofId = parcel.readInt(),
            vehicle = parcel.readString()!!,
            dateApplication = parcel.readLong(),
            milliDate = parcel.readLong(),
            approveDate = parcel.readLong(),
            createdDate = parcel.readLong(),
            rejectedDate = parcel.readLong(),
            orderNumber = parcel.readString()!!,
            statusName = parcel.readString()!!,
            quantity = parcel.readString()!!,
            reasonReject = parcel.readString(),
            companyName = parcel.readString()!!,
            user = parcel.readString()!!,
            applyBy = parcel.readString(),
            branchName = parcel.readString()!!,
            materialName = parcel.readString()!!,
            quarry = parcel.readString()!!,
            statusColor = parcel.readString()!!,
            shareLink = parcel.readString(),
            removeButton = parcel.readInt() != 0,
            bottomAction = parcel.readString(),
            receiptUrl = parcel.readString(),
            showButtonUpdate = parcel.readInt() != 0,
            editMenu = MofEditMenu.CREATOR.createFromParcel(parcel),
            materialList = (0 until parcel.readInt()).map { CommonIdNameItem.CREATOR.createFromParcel(parcel) },
            quarryList = (0 until parcel.readInt()).map { CommonIdNameItem.CREATOR.createFromParcel(parcel) },
            branchList = (0 until parcel.readInt()).map { CommonIdNameItem.CREATOR.createFromParcel(parcel) },
            usersList = (0 until parcel.readInt()).map { CommonIdNameItem.CREATOR.createFromParcel(parcel) }
        )

        /**
         * Supplies a null-filled array of the requested size for unparcelling arrays of these
         * objects.
         */
        override fun newArray(size: Int): Array<DetailMaterialOrder?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field on the Java class, which is where Android's
         * Parcelable machinery looks it up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DetailMaterialOrder> = Creator()
    }
}
