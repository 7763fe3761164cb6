/*
 * Map report list: MapReport items in data, plus a MapFilter read from the filter key and exposed
 * as getSearchFilter.
 */
package com.eldavel.rest.response;

import com.google.gson.annotations.SerializedName;
import com.eldavel.entity.MapFilter;
import com.eldavel.entity.MapReport;

public class MapReportDataResponse extends BaseDataResponse<MapReport> {
    @SerializedName("filter")
    private MapFilter searchFilter;

    public final MapFilter getSearchFilter() {
        return this.searchFilter;
    }
}
