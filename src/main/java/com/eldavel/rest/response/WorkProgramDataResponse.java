/*
 * Gives a page of WorkProgram data with a next-page flag and month choices, read by Gson from
 * have_next_page and month_list. A missing list stays null.
 */
package com.eldavel.rest.response;

import com.google.gson.annotations.SerializedName;
import com.eldavel.entity.CalendarItem;
import com.eldavel.entity.WorkProgram;

import java.util.List;

public class WorkProgramDataResponse extends BaseDataResponse<WorkProgram> {
    @SerializedName("have_next_page") private boolean haveNextPage;

    @SerializedName("month_list") private List<CalendarItem> monthList;

    public final boolean getHaveNextPage() {
        return haveNextPage;
    }

    public final List<CalendarItem> getMonthList() {
        return monthList;
    }
}
