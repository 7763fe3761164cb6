/*
 * Carries one page of Periodic records plus what a listing needs: month and category choices, two
 * filters, a total count, whether adding is allowed and whether another page follows. Gson fills
 * every field from its annotated key, and the getters return the fields as stored.
 */
package com.eldavel.rest.response;

import com.google.gson.annotations.SerializedName;
import com.eldavel.entity.CalendarItem;
import com.eldavel.entity.Filter;
import com.eldavel.entity.Periodic;
import com.eldavel.entity.PeriodicCategory;

import java.util.List;

public class PeriodicReportDataResponse extends BaseDataResponse<Periodic> {
    /**
     * Read from new_filter, while searchFilter comes from search_filter, and the two use different
     * types, so callers must pick the getter that matches the key they need.
     */
    @SerializedName("new_filter") private PeriodicFilter filter;

    @SerializedName("month_list") private List<CalendarItem> monthList;

    @SerializedName("category_list") private List<PeriodicCategory> categoryList;

    @SerializedName("total") private long total;

    @SerializedName("allow_add") private boolean allowAdd;

    @SerializedName("have_next_page") private boolean haveNextPage;

    @SerializedName("search_filter") private Filter searchFilter;

    public final boolean getAllowAdd() {
        return allowAdd;
    }

    public final List<PeriodicCategory> getCategoryList() {
        return categoryList;
    }

    public final PeriodicFilter getFilter() {
        return filter;
    }

    public final boolean getHaveNextPage() {
        return haveNextPage;
    }

    public final List<CalendarItem> getMonthList() {
        return monthList;
    }

    public final Filter getSearchFilter() {
        return searchFilter;
    }

    public final long getTotal() {
        return total;
    }
}
