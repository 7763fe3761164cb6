/*
 * JKR report page: JKRReport items in data, a TermItem list from the filter key and a month_list
 * calendar, with paging keys total and have_next_page.
 */
package com.eldavel.rest.response;

import com.google.gson.annotations.SerializedName;
import com.eldavel.entity.CalendarItem;
import com.eldavel.entity.JKRReport;
import com.eldavel.entity.TermItem;

import java.util.List;

public class JKRReportDataResponse extends BaseDataResponse<JKRReport> {
    @SerializedName("total")
    private int total;
    @SerializedName("have_next_page")
    private boolean haveNextPage;
    @SerializedName("filter")
    private List<TermItem> filter;
    @SerializedName("month_list")
    private List<CalendarItem> monthList;

    public final List<TermItem> getFilter() {
        return this.filter;
    }

    public final List<CalendarItem> getMonthList() {
        return this.monthList;
    }
}
