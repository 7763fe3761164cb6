/*
 * Wraps the company_id returned after a company is created, with value equality on that id alone.
 */
package com.eldavel.rest.response;

import com.google.gson.annotations.SerializedName;

public final class CreateCompanyResponse extends BaseResponse {
    @SerializedName("company_id")
    private int companyId;

    public final int getCompanyId() {
        return this.companyId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CreateCompanyResponse)) {
            return false;
        }
        // Inherited BaseResponse fields are ignored, so two responses with companyId 7 are equal
        // even if their other fields differ.
        return this.companyId == ((CreateCompanyResponse) other).companyId;
    }

    @Override
    public int hashCode() {
        // Returns the id itself, so equal objects always share a hash; companyId 7 hashes to 7.
        return this.companyId;
    }

    @Override
    public String toString() {
        return "CreateCompanyResponse(companyId=" + this.companyId + ")";
    }
}
