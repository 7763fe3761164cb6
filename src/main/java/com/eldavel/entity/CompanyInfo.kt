/*
 * Holds a company profile that Gson fills from JSON using the SerializedName keys, and that
 * Android can pass between components as a Parcelable. writeToParcel writes every field in one
 * fixed sequence, and CREATOR.createFromParcel reads them back in that same sequence, so any
 * change to one side must be made to the other. Int lists are written as a count followed by each
 * value. Lists of nested Parcelables are written as a count followed by each element's own
 * writeToParcel output. The nullable role is preceded by a 0/1 presence flag.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * The order of the constructor parameters matches the positional call in createFromParcel. The
 * private properties are still written and read, so they survive a parcel round trip even though
 * other code can't read them.
 */
data class CompanyInfo(
    @SerializedName("company_id")
    private val companyId: Int,

    @SerializedName("company_name")
    val companyName: String,

    @SerializedName("owner_name")
    val ownerName: String,

    @SerializedName("registration_number")
    val registrationNumber: String,

    @SerializedName("kontrak_no")
    private val kontrakNo: String,

    @SerializedName("pakej_no")
    private val pakejNo: List<String>,

    @SerializedName("address")
    val address: String,

    @SerializedName("postcode")
    private val postCode: String,

    @SerializedName("branch_id")
    private val branchId: List<Int>,

    @SerializedName("districts_id")
    val districtsId: List<Int>,

    @SerializedName("routes_id")
    val routeId: List<Int>,

    @SerializedName("branch_name")
    val branchName: String,

    @SerializedName("phone")
    private val phoneNumber: String,

    @SerializedName("only_phone")
    val onlyPhoneNumber: String,

    @SerializedName("director_name")
    private val directorName: String,

    @SerializedName("state_id")
    val stateId: Int,

    @SerializedName("state_name")
    private val stateName: String,

    @SerializedName("bank_id")
    val bankId: Int,

    @SerializedName("bank_name")
    val bankName: String?,

    @SerializedName("bank_account_number")
    val bankAccountNumber: String?,

    @SerializedName("permission")
    val role: Role?,

    @SerializedName("category")
    val category: List<Int>,

    @SerializedName("office_branch_list")
    private val officeBranchList: List<Branch>,

    @SerializedName("user_position_list")
    private val userPositionList: List<CompanyPosition>,

    @SerializedName("bank_list")
    val bankList: List<Bank>,

    @SerializedName("package_webview")
    val packageWebview: String?,

    @SerializedName("cidb_webview")
    val cidbWebview: String?,

    @SerializedName("taking_goods_webview")
    val takingGoodsWebview: String?,

    @SerializedName("supervisor_list")
    val supervisorList: List<CommonIdNameItem>
) : Parcelable {
    // Returns 0 because none of the written contents need special handling, such as file
    // descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // The flags argument is passed unchanged to every nested writeToParcel call, so nested objects
    // are written under the same flags.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(companyId)
        out.writeString(companyName)
        out.writeString(ownerName)
        out.writeString(registrationNumber)
        out.writeString(kontrakNo)
        // writeStringList records its own length, which createStringArrayList uses when reading
        // the list back.
        out.writeStringList(pakejNo)
        out.writeString(address)
        out.writeString(postCode)
        // Each int list is written as its size and then its elements. For example, branchId [4, 9]
        // becomes 2, 4, 9, and the reader loops twice after reading the 2.
        out.writeInt(branchId.size)
        branchId.forEach { out.writeInt(it) }
        out.writeInt(districtsId.size)
        districtsId.forEach { out.writeInt(it) }
        out.writeInt(routeId.size)
        routeId.forEach { out.writeInt(it) }
        out.writeString(branchName)
        out.writeString(phoneNumber)
        out.writeString(onlyPhoneNumber)
        out.writeString(directorName)
        out.writeInt(stateId)
        out.writeString(stateName)
        out.writeInt(bankId)
        // These values are nullable, and writeString accepts null. The matching readString calls
        // leave them nullable.
        out.writeString(bankName)
        out.writeString(bankAccountNumber)
        // The presence flag tells the reader whether role's fields follow. Writing 0 with nothing
        // after it keeps every later field at its expected position.
        if (role == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            role.writeToParcel(out, flags)
        }
        out.writeInt(category.size)
        category.forEach { out.writeInt(it) }
        out.writeInt(officeBranchList.size)
        // Each element writes its own fields here, so the element class's createFromParcel decides
        // how many values the reader consumes per item.
        officeBranchList.forEach { it.writeToParcel(out, flags) }
        out.writeInt(userPositionList.size)
        userPositionList.forEach { it.writeToParcel(out, flags) }
        out.writeInt(bankList.size)
        bankList.forEach { it.writeToParcel(out, flags) }
        out.writeString(packageWebview)
        out.writeString(cidbWebview)
        out.writeString(takingGoodsWebview)
        out.writeInt(supervisorList.size)
        supervisorList.forEach { it.writeToParcel(out, flags) }
    }

    // The companion is named CREATOR so that Android's reflection lookup of the static CREATOR
    // field finds it.
    companion object CREATOR : Parcelable.Creator<CompanyInfo> {
        override fun createFromParcel(parcel: Parcel): CompanyInfo {
            val companyId = parcel.readInt()
            // The !! operator throws NullPointerException if the parcel holds null at this
            // position, so these non-null fields must have been written as non-null strings.
            val companyName = parcel.readString()!!
            val ownerName = parcel.readString()!!
            val registrationNumber = parcel.readString()!!
            val kontrakNo = parcel.readString()!!
            val pakejNo = parcel.createStringArrayList()!!
            val address = parcel.readString()!!
            val postCode = parcel.readString()!!

            val branchSize = parcel.readInt()
            // The list's capacity is set from the count that was read, which avoids growing the
            // list while it is filled.
            val branchId = ArrayList<Int>(branchSize)
            for (i in 0 until branchSize) {
                branchId.add(parcel.readInt())
            }

            val districtsSize = parcel.readInt()
            val districtsId = ArrayList<Int>(districtsSize)
            for (i in 0 until districtsSize) {
                districtsId.add(parcel.readInt())
            }

            val routeSize = parcel.readInt()
            val routeId = ArrayList<Int>(routeSize)
            for (i in 0 until routeSize) {
                routeId.add(parcel.readInt())
            }

            val branchName = parcel.readString()!!
            val phoneNumber = parcel.readString()!!
            val onlyPhoneNumber = parcel.readString()!!
            val directorName = parcel.readString()!!
            val stateId = parcel.readInt()
            val stateName = parcel.readString()!!
            val bankId = parcel.readInt()
            val bankName = parcel.readString()
            val bankAccountNumber = parcel.readString()
            val role = if (parcel.readInt() == 0) {
                null
            } else {
                Role.createFromParcel(parcel)
            }

            val categorySize = parcel.readInt()
            val category = ArrayList<Int>(categorySize)
            for (i in 0 until categorySize) {
                category.add(parcel.readInt())
            }

            val officeBranchListSize = parcel.readInt()
            val officeBranchList = ArrayList<Branch>(officeBranchListSize)
            for (i in 0 until officeBranchListSize) {
                officeBranchList.add(Branch.createFromParcel(parcel))
            }

            val userPositionListSize = parcel.readInt()
            val userPositionList = ArrayList<CompanyPosition>(userPositionListSize)
            for (i in 0 until userPositionListSize) {
                userPositionList.add(CompanyPosition.createFromParcel(parcel))
            }

            val bankListSize = parcel.readInt()
            val bankList = ArrayList<Bank>(bankListSize)
            for (i in 0 until bankListSize) {
                bankList.add(Bank.createFromParcel(parcel))
            }

            val packageWebview = parcel.readString()
            val cidbWebview = parcel.readString()
            val takingGoodsWebview = parcel.readString()

            val supervisorListSize = parcel.readInt()
            val supervisorList = ArrayList<CommonIdNameItem>(supervisorListSize)
            for (i in 0 until supervisorListSize) {
                // Each supervisor element is rebuilt through the creator of its own class, in the
                // order the elements were written.
                supervisorList.add(CommonIdNameItem.CREATOR.createFromParcel(parcel))
            }
            // The arguments are positional. Swapping two adjacent String values would still
            // compile but would put the data in the wrong fields.
            return CompanyInfo(
                companyId,
                companyName,
                ownerName,
                registrationNumber,
                kontrakNo,
                pakejNo,
                address,
                postCode,
                branchId,
                districtsId,
                routeId,
                branchName,
                phoneNumber,
                onlyPhoneNumber,
                directorName,
                stateId,
                stateName,
                bankId,
                bankName,
                bankAccountNumber,
                role,
                category,
                officeBranchList,
                userPositionList,
                bankList,
                packageWebview,
                cidbWebview,
                takingGoodsWebview,
                supervisorList
            )
        }

        /**
         * Returns an array of nulls, which Android fills in when it unparcels arrays of
         * CompanyInfo.
         */
        override fun newArray(size: Int): Array<CompanyInfo?> {
            return arrayOfNulls(size)
        }
    }
}
