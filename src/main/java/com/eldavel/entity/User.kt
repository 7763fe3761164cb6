/*
 * Holds a signed-in user's profile, parsed from JSON by Gson using the SerializedName keys and
 * passed between Android components as a Parcel. writeToParcel writes every field in one fixed
 * order, and Creator.createFromParcel reads them back in that same order, so the two methods must
 * always change together. Each nullable nested object is preceded by a 0/1 presence marker, and
 * the bank list is preceded by its size. Several fields are private, and accessToken is the only
 * one of them given a getter.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The company ID is accepted from either the company_id or the companyId JSON key. Nested Role,
 * CidbInfo, CompanySetup and Bank values are parcelled by their own writeToParcel and CREATOR.
 */
data class User(
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("firstname")
    val firstName: String,
    @SerializedName("lastname")
    val lastName: String,
    @SerializedName(value = "company_id", alternate = ["companyId"])
    val companyId: Int,
    @SerializedName("company_name")
    val companyName: String?,
    @SerializedName("email")
    var email: String?,
    @SerializedName("phone_number")
    var phoneNumber: String,
    @SerializedName("phone_number_full")
    var phoneNumberFull: String?,
    @SerializedName("personal_type")
    private var personalType: String?,
    @SerializedName("personal_no")
    var personalNo: String?,
    @SerializedName("construction_no")
    var constructionNo: String?,
    @SerializedName("expired_date")
    var expiredDate: String?,
    @SerializedName("access_token")
    private val accessToken: String,
    @SerializedName("permission")
    val role: Role?,
    @SerializedName("view_all_company")
    val viewAllCompany: Boolean,
    @SerializedName("signature")
    var signature: String?,
    @SerializedName("branch_id")
    private var branchId: Int,
    @SerializedName("branch_name")
    var branchName: String?,
    @SerializedName("position_id")
    private var positionId: Int,
    @SerializedName("position_name")
    var positionName: String?,
    @SerializedName("total_report")
    var totalReport: Int,
    @SerializedName("total_users")
    var totalUsers: Int,
    @SerializedName("cidb_info")
    val cidbInfo: CidbInfo?,
    @SerializedName("company_setup")
    private val companySetup: CompanySetup?,
    @SerializedName("bank_account_number")
    private var bankAccountNumber: String?,
    @SerializedName("login_type")
    var loginType: String,
    @SerializedName("bank_id")
    private var bankId: Int,
    @SerializedName("bank_list")
    private var bankList: List<Bank>,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<User> = Creator()
    }

    // accessToken is private, so this getter is the only way code outside the class can read it.
    fun getAccessToken(): String {
        return accessToken
    }

    override fun describeContents(): Int = 0

    // If a field is inserted, removed or reordered here, createFromParcel must make the same
    // change, or every value after that point is read into the wrong field.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeInt(companyId)
        parcel.writeString(companyName)
        parcel.writeString(email)
        parcel.writeString(phoneNumber)
        parcel.writeString(phoneNumberFull)
        parcel.writeString(personalType)
        parcel.writeString(personalNo)
        parcel.writeString(constructionNo)
        parcel.writeString(expiredDate)
        parcel.writeString(accessToken)
        // A null role is written as a 0 marker alone. A present role is written as a 1 marker
        // followed by the role's own fields.
        if (role == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            role.writeToParcel(parcel, flags)
        }
        // The Boolean is stored as an int, 1 or 0, and the reader treats any nonzero value as
        // true.
        parcel.writeInt(if (viewAllCompany) 1 else 0)
        parcel.writeString(signature)
        parcel.writeInt(branchId)
        parcel.writeString(branchName)
        parcel.writeInt(positionId)
        parcel.writeString(positionName)
        parcel.writeInt(totalReport)
        parcel.writeInt(totalUsers)
        // This uses the same 0/1 marker scheme as role, and companySetup below repeats it.
        if (cidbInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            cidbInfo.writeToParcel(parcel, flags)
        }
        if (companySetup == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            companySetup.writeToParcel(parcel, flags)
        }
        parcel.writeString(bankAccountNumber)
        parcel.writeString(loginType)
        parcel.writeInt(bankId)
        // The count goes first so the reader knows how many Bank records follow. For example, two
        // banks are written as 2 and then two records, and an empty list is written as just 0.
        parcel.writeInt(bankList.size)
        bankList.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    class Creator : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            // Fields whose type is non-null are unwrapped with !!, which throws
            // NullPointerException if the parcel holds a null string at that position.
            val userId = parcel.readString()!!
            val firstName = parcel.readString()!!
            val lastName = parcel.readString()!!
            val companyId = parcel.readInt()
            val companyName = parcel.readString()
            val email = parcel.readString()
            val phoneNumber = parcel.readString()!!
            val phoneNumberFull = parcel.readString()
            val personalType = parcel.readString()
            val personalNo = parcel.readString()
            val constructionNo = parcel.readString()
            val expiredDate = parcel.readString()
            val accessToken = parcel.readString()!!
            // The marker int is consumed before deciding whether Role's fields follow.
            val role =
                if (parcel.readInt() == 0) null else Role.CREATOR.createFromParcel(parcel)
            val viewAllCompany = parcel.readInt() != 0
            val signature = parcel.readString()
            val branchId = parcel.readInt()
            val branchName = parcel.readString()
            val positionId = parcel.readInt()
            val positionName = parcel.readString()
            val totalReport = parcel.readInt()
            val totalUsers = parcel.readInt()
            val cidbInfo = if (parcel.readInt() == 0) null else CidbInfo.CREATOR.createFromParcel(parcel)
            val companySetup = if (parcel.readInt() == 0) null else CompanySetup.CREATOR.createFromParcel(parcel)
            val bankAccountNumber = parcel.readString()
            val loginType = parcel.readString()!!
            val bankId = parcel.readInt()
            val bankListSize = parcel.readInt()
            // The list is presized to the count that was read, and the loop reads exactly that
            // many Bank records.
            val bankList = ArrayList<Bank>(bankListSize)
            for (i in 0 until bankListSize) {
                bankList.add(Bank.CREATOR.createFromParcel(parcel))
            }

            // The arguments are positional in the order the constructor declares them, so swapping
            // two values of the same type, such as branchId and positionId, would still compile
            // and quietly mix the fields up.
            return User(
                userId,
                firstName,
                lastName,
                companyId,
                companyName,
                email,
                phoneNumber,
                phoneNumberFull,
                personalType,
                personalNo,
                constructionNo,
                expiredDate,
                accessToken,
                role,
                viewAllCompany,
                signature,
                branchId,
                branchName,
                positionId,
                positionName,
                totalReport,
                totalUsers,
                cidbInfo,
                companySetup,
                bankAccountNumber,
                loginType,
                bankId,
                bankList
            )
        }

        override fun newArray(size: Int): Array<User?> = arrayOfNulls(size)
    }
}
