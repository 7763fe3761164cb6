/*
 * Gives RemoteReport entries with a Filter and the paging values per_page, total and
 * have_next_page read by Gson. A missing filter key leaves getFilter returning null.
 */
package com.eldavel.rest.response;

import com.google.gson.annotations.SerializedName;
import com.eldavel.entity.Filter;
import com.eldavel.entity.RemoteReport;

public class WarningSiteDataResponse extends BaseDataResponse<RemoteReport> {
    @SerializedName("filter") private Filter filter;

    @SerializedName("have_next_page") private boolean haveNextPage;

    @SerializedName("total") private int total;

    @SerializedName("per_page") private int perPage;

    public final Filter getFilter() {
        return filter;
    }

    public final boolean getHaveNextPage() {
        return haveNextPage;
    }
}
