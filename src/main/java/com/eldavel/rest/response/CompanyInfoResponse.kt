/*
 * Reads the "data" object into a CompanyInfo that other code can read but only deserialization
 * sets. Equality and hashing compare that object alone.
 */
package com.eldavel.rest.response

import com.google.gson.annotations.SerializedName
import com.eldavel.entity.CompanyInfo

class CompanyInfoResponse : BaseResponse() {
    @SerializedName("data")
    lateinit var companyInfo: CompanyInfo
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CompanyInfoResponse) return false

        if (companyInfo != other.companyInfo) return false

        return true
    }

    /**
     * Reading an unassigned lateinit throws, so this fails if "data" was missing.
     */
    override fun hashCode(): Int {
        return companyInfo.hashCode()
    }

    override fun toString(): String {
        return "CompanyInfoResponse(companyInfo=$companyInfo)"
    }
}
