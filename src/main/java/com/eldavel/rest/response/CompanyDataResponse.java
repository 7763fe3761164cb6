/*
 * Paged company search response, generic over BaseSearchCompany subtypes. It extends BaseResponse
 * directly and declares its own data list with no initial value, so data is null when the key is
 * absent.
 */
package com.eldavel.rest.response;

import com.google.gson.annotations.SerializedName;
import com.eldavel.entity.BaseSearchCompany;
import com.eldavel.entity.CommonIdNameItem;
import com.eldavel.entity.Role;

import java.util.List;

public class CompanyDataResponse<T extends BaseSearchCompany> extends BaseResponse {
    @SerializedName("total")
    private int total;
    @SerializedName("per_page")
    private int perPage;
    @SerializedName("have_next_page")
    private boolean haveNextPage;
    @SerializedName("data")
    private List<T> data;
    @SerializedName("supervisor_list")
    private List<CommonIdNameItem> supervisorList;
    /**
     * The JSON key permission is read into the role field and exposed by getRole.
     */
    @SerializedName("permission")
    private Role role;

    public final List<T> getData() {
        return this.data;
    }

    public final boolean getHaveNextPage() {
        return this.haveNextPage;
    }

    public final Role getRole() {
        return this.role;
    }

    public final List<CommonIdNameItem> getSupervisorList() {
        return this.supervisorList;
    }
}
