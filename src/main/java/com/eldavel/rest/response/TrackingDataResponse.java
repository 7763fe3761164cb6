/*
 * Wraps Tracking data with a next-page flag, a total count, month choices and a search permission
 * flag, all read by Gson from the annotated keys.
 */
package com.eldavel.rest.response;

import com.google.gson.annotations.SerializedName;
import com.eldavel.entity.CalendarItem;
import com.eldavel.entity.Tracking;

import java.util.List;

public class TrackingDataResponse extends BaseDataResponse<Tracking> {
    @SerializedName("have_next_page") private boolean haveNextPage;

    /**
     * Stored as a long, read from the total key.
     */
    @SerializedName("total") private long totalData;

    /**
     * Months arrive under month_list but are exposed as calendarItems through getCalendarItems.
     */
    @SerializedName("month_list") private List<CalendarItem> calendarItems;

    // Whether searching for items is allowed
    @SerializedName("allow_search") private boolean allowSearch;

    public final boolean getAllowSearch() {
        return allowSearch;
    }

    public final List<CalendarItem> getCalendarItems() {
        return calendarItems;
    }

    public final boolean getHaveNextPage() {
        return haveNextPage;
    }
}
