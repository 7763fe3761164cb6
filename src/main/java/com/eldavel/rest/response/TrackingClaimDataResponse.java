/*
 * Gives TrackingClaim data with a next-page flag, month choices and a claim filter. Gson sets each
 * from its annotated key and each getter returns it unchanged, so a missing filter stays null.
 */
package com.eldavel.rest.response;

import com.google.gson.annotations.SerializedName;
import com.eldavel.entity.CalendarItem;
import com.eldavel.entity.TrackingClaim;
import com.eldavel.entity.TrackingClaimFilter;

import java.util.List;

public class TrackingClaimDataResponse extends BaseDataResponse<TrackingClaim> {
    @SerializedName("have_next_page") private boolean haveNextPage;

    @SerializedName("month_list") private List<CalendarItem> monthList;

    @SerializedName("filter") private TrackingClaimFilter filter;

    public final TrackingClaimFilter getFilter() {
        return filter;
    }

    public final boolean getHaveNextPage() {
        return haveNextPage;
    }

    public final List<CalendarItem> getMonthList() {
        return monthList;
    }
}
