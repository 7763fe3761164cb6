/*
 * Describes a page of RemoteReport entries with the permission flags, filter and paging fields
 * that a program listing reads. Gson sets each field from its annotated key, so absent booleans
 * stay false and absent lists or filters stay null.
 */
package com.eldavel.rest.response;

import com.google.gson.annotations.SerializedName;
import com.eldavel.entity.CalendarItem;
import com.eldavel.entity.RemoteReport;

import java.util.List;

public class ProgramReportDataResponse extends BaseDataResponse<RemoteReport> {
    @SerializedName("add_program") private boolean addProgram;

    @SerializedName("search_program") private boolean searchProgram;

    @SerializedName("batch_delete") private boolean batchDelete;

    /**
     * The JSON key here is filter, not search_filter as in PeriodicReportDataResponse, even though
     * the field is named searchFilter.
     */
    @SerializedName("filter") private ProgramFilter searchFilter;

    /**
     * Months offered for date filtering come from the month key rather than month_list.
     */
    @SerializedName("month") private List<CalendarItem> dateFilter;

    @SerializedName("have_next_page") private boolean haveNextPage;

    @SerializedName("total") private int total;

    @SerializedName("per_page") private int perPage;

    public final boolean getAddProgram() {
        return addProgram;
    }

    public final boolean getBatchDelete() {
        return batchDelete;
    }

    public final List<CalendarItem> getDateFilter() {
        return dateFilter;
    }

    public final boolean getHaveNextPage() {
        return haveNextPage;
    }

    public final ProgramFilter getSearchFilter() {
        return searchFilter;
    }

    public final boolean getSearchProgram() {
        return searchProgram;
    }
}
