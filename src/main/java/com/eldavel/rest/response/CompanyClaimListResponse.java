/*
 * Claim list response with ClaimItem entries in data, plus an allow_add flag and a FilterCategory
 * list from the category key, both exposed through getters.
 */
package com.eldavel.rest.response;

import com.google.gson.annotations.SerializedName;
import com.eldavel.entity.ClaimItem;
import com.eldavel.entity.FilterCategory;

import java.util.List;

public class CompanyClaimListResponse extends BaseDataResponse<ClaimItem> {
    @SerializedName("allow_add")
    private boolean allowAdd;
    @SerializedName("maximum_amount")
    private Double maximumAmount;
    @SerializedName("category")
    private List<FilterCategory> categories;

    public final boolean getAllowAdd() {
        return this.allowAdd;
    }

    public final List<FilterCategory> getCategories() {
        return this.categories;
    }
}
