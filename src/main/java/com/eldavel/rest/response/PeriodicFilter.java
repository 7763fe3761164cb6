/*
 * Holds four option lists for a periodic filter, for month, year, district and status. Each is a
 * CommonFilterItem list that Gson reads from the key of the same name. Unlike the response
 * classes, it does not extend BaseResponse. None of the lists has an initial value, so a missing
 * key leaves its getter returning null.
 */
package com.eldavel.rest.response;

import com.google.gson.annotations.SerializedName;
import com.eldavel.entity.CommonFilterItem;

import java.util.List;

public class PeriodicFilter {
    @SerializedName("month")
    private List<CommonFilterItem> monthFilter;
    @SerializedName("year")
    private List<CommonFilterItem> yearFilter;
    @SerializedName("district")
    private List<CommonFilterItem> districtFilter;
    @SerializedName("status")
    private List<CommonFilterItem> statusFilter;

    public final List<CommonFilterItem> getDistrictFilter() {
        return this.districtFilter;
    }

    public final List<CommonFilterItem> getMonthFilter() {
        return this.monthFilter;
    }

    public final List<CommonFilterItem> getStatusFilter() {
        return this.statusFilter;
    }

    public final List<CommonFilterItem> getYearFilter() {
        return this.yearFilter;
    }
}
