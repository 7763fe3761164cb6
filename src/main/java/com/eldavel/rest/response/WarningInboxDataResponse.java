/*
 * Carries WarningInbox entries along with the per_page, have_next_page, total and filter values
 * that Gson reads from the reply. Absent numbers stay 0, an absent flag stays false and an absent
 * filter stays null.
 */
package com.eldavel.rest.response;

import com.google.gson.annotations.SerializedName;
import com.eldavel.entity.Filter;
import com.eldavel.entity.WarningInbox;

public class WarningInboxDataResponse extends BaseDataResponse<WarningInbox> {
    @SerializedName("per_page") private int perPage;

    @SerializedName("have_next_page") private boolean haveNextPage;

    @SerializedName("total") private int total;

    @SerializedName("filter") private Filter filter;

    public final Filter getFilter() {
        return filter;
    }

    public final boolean getHaveNextPage() {
        return haveNextPage;
    }
}
