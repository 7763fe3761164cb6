/*
 * Holds a set of fourteen permission flags from JSON and carries them through a Parcel.
 * writeToParcel stores each flag as an int, 1 or 0, in declaration order. CREATOR reads them back
 * by position into the constructor, so the two lists must stay aligned. equals and hashCode cover
 * all fourteen flags, so two roles match only when every permission agrees.
 */
package com.eldavel.entity

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Four flags are private and have no getter here, yet they still pass through JSON, the Parcel,
 * equality and toString just like the public ones.
 */
class Role(
    @SerializedName("add_company") private val addCompany: Boolean,
    @SerializedName("company_search") val companySearch: Boolean,
    @SerializedName("edit_company") private val editCompany: Boolean,
    @SerializedName("list_all_company") private val listAllCompany: Boolean,
    @SerializedName("add_account") val addAccount: Boolean,
    @SerializedName("terminate_account") val terminateAccount: Boolean,
    @SerializedName("edit_account") val editAccount: Boolean,
    @SerializedName("add_delete_vehicle") val addDeleteVehicle: Boolean,
    @SerializedName("delete_company") val deleteCompany: Boolean,
    @SerializedName("add_package") val addPackage: Boolean,
    @SerializedName("update_scope_work") val updateScopeWork: Boolean,
    @SerializedName("manage_company") val manageCompany: Boolean,
    @SerializedName("manage_account") val manageAccount: Boolean,
    @SerializedName("bank_account") val bankAccount: Boolean,
) : Parcelable {

    /**
     * A Parcel holds no names here, so each flag becomes one int. Adding a flag means adding a
     * write here and a read at the same index in createFromParcel; otherwise every later flag
     * shifts by one.
     */
    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeInt(if (addCompany) 1 else 0)
        parcel.writeInt(if (companySearch) 1 else 0)
        parcel.writeInt(if (editCompany) 1 else 0)
        parcel.writeInt(if (listAllCompany) 1 else 0)
        parcel.writeInt(if (addAccount) 1 else 0)
        parcel.writeInt(if (terminateAccount) 1 else 0)
        parcel.writeInt(if (editAccount) 1 else 0)
        parcel.writeInt(if (addDeleteVehicle) 1 else 0)
        parcel.writeInt(if (deleteCompany) 1 else 0)
        parcel.writeInt(if (addPackage) 1 else 0)
        parcel.writeInt(if (updateScopeWork) 1 else 0)
        parcel.writeInt(if (manageCompany) 1 else 0)
        parcel.writeInt(if (manageAccount) 1 else 0)
        parcel.writeInt(if (bankAccount) 1 else 0)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Role) return false

        if (addCompany != other.addCompany) return false
        if (companySearch != other.companySearch) return false
        if (editCompany != other.editCompany) return false
        if (listAllCompany != other.listAllCompany) return false
        if (addAccount != other.addAccount) return false
        if (terminateAccount != other.terminateAccount) return false
        if (editAccount != other.editAccount) return false
        if (addDeleteVehicle != other.addDeleteVehicle) return false
        if (deleteCompany != other.deleteCompany) return false
        if (addPackage != other.addPackage) return false
        if (updateScopeWork != other.updateScopeWork) return false
        if (manageCompany != other.manageCompany) return false
        if (manageAccount != other.manageAccount) return false
        if (bankAccount != other.bankAccount) return false

        return true
    }

    /**
     * Builds the hash as result = 31 * result + next, starting from addCompany. Boolean hashes are
     * 1231 for true and 1237 for false, so the first two steps for true, false give 31 * 1231 +
     * 1237 = 39398. Later steps exceed the Int range and wrap around, as Int arithmetic does.
     */
    override fun hashCode(): Int {
        var result = addCompany.hashCode()
        result = 31 * result + companySearch.hashCode()
        result = 31 * result + editCompany.hashCode()
        result = 31 * result + listAllCompany.hashCode()
        result = 31 * result + addAccount.hashCode()
        result = 31 * result + terminateAccount.hashCode()
        result = 31 * result + editAccount.hashCode()
        result = 31 * result + addDeleteVehicle.hashCode()
        result = 31 * result + deleteCompany.hashCode()
        result = 31 * result + addPackage.hashCode()
        result = 31 * result + updateScopeWork.hashCode()
        result = 31 * result + manageCompany.hashCode()
        result = 31 * result + manageAccount.hashCode()
        result = 31 * result + bankAccount.hashCode()
        return result
    }

    override fun toString(): String {
        return "Role(addCompany=$addCompany, companySearch=$companySearch, editCompany=$editCompany, listAllCompany=$listAllCompany, addAccount=$addAccount, terminateAccount=$terminateAccount, editAccount=$editAccount, addDeleteVehicle=$addDeleteVehicle, deleteCompany=$deleteCompany, addPackage=$addPackage, updateScopeWork=$updateScopeWork, manageCompany=$manageCompany, manageAccount=$manageAccount, bankAccount=$bankAccount)"
    }

    companion object CREATOR : Parcelable.Creator<Role> {
        /**
         * The fourteen reads run left to right in argument order and map any nonzero int to true.
         * The first read fills addCompany and the last fills bankAccount, mirroring writeToParcel.
         */
        override fun createFromParcel(parcel: android.os.Parcel): Role {
            return Role(
                parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0,
                parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0,
                parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0,
                parcel.readInt() != 0, parcel.readInt() != 0
            )
        }

        /**
         * Returns an array of nulls, sized for the platform to fill when it unparcels a Role
         * array.
         */
        override fun newArray(size: Int): Array<Role?> {
            return arrayOfNulls(size)
        }
    }

}
