/*
 * Periodic map response: PeriodicMap items in data, a long total from the total key and a
 * PeriodicMapFilter from the filter key, both read through getters.
 */
package com.eldavel.rest.response;

import com.google.gson.annotations.SerializedName;
import com.eldavel.entity.PeriodicMap;
import com.eldavel.entity.PeriodicMapFilter;

public class PeriodicMapDataResponse extends BaseDataResponse<PeriodicMap> {
    @SerializedName("total")
    private long total;
    @SerializedName("filter")
    private PeriodicMapFilter filter;

    public final PeriodicMapFilter getFilter() {
        return this.filter;
    }

    public final long getTotal() {
        return this.total;
    }
}
