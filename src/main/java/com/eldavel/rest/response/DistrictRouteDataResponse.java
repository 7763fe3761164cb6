/*
 * District list response: CompanyDistrict items in data, plus the FilterCategory list from the
 * category key, exposed as getFilters.
 */
package com.eldavel.rest.response;

import com.google.gson.annotations.SerializedName;
import com.eldavel.entity.CompanyDistrict;
import com.eldavel.entity.FilterCategory;

import java.util.List;

public class DistrictRouteDataResponse extends BaseDataResponse<CompanyDistrict> {
    @SerializedName("category")
    private List<FilterCategory> filters;

    public final List<FilterCategory> getFilters() {
        return this.filters;
    }
}
