/*
 * Monthly report page: MonthlyReport items in data, with paging keys, a month_list calendar and
 * two filter objects read from different keys.
 */
package com.eldavel.rest.response;

import com.google.gson.annotations.SerializedName;
import com.eldavel.entity.CalendarItem;
import com.eldavel.entity.Filter;
import com.eldavel.entity.MonthlyReport;
import com.eldavel.entity.MonthlySearchFilter;

import java.util.List;

public class MonthlyReportDataResponse extends BaseDataResponse<MonthlyReport> {
    @SerializedName("total")
    private int total;
    @SerializedName("have_next_page")
    private boolean haveNextPage;
    @SerializedName("per_page")
    private int perPage;
    /**
     * The key filter holds a MonthlySearchFilter, while search_filter holds a Filter. Each has its
     * own getter.
     */
    @SerializedName("filter")
    private MonthlySearchFilter monthlySearchFilter;
    @SerializedName("month_list")
    private List<CalendarItem> monthList;
    @SerializedName("search_filter")
    private Filter searchFilter;

    public final boolean getHaveNextPage() {
        return this.haveNextPage;
    }

    public final List<CalendarItem> getMonthList() {
        return this.monthList;
    }

    public final MonthlySearchFilter getMonthlySearchFilter() {
        return this.monthlySearchFilter;
    }

    public final Filter getSearchFilter() {
        return this.searchFilter;
    }
}
