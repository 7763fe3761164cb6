/*
 * Expert list page: Expert items come in the inherited data list, and the total count and
 * have_next_page flag are exposed for paging.
 */
package com.eldavel.rest.response;

import com.google.gson.annotations.SerializedName;
import com.eldavel.entity.Expert;

public class CompanyExpertDataResponse extends BaseDataResponse<Expert> {
    @SerializedName("total")
    private int total;
    @SerializedName("per_page")
    private int perPage;
    @SerializedName("have_next_page")
    private boolean haveNextPage;

    public final boolean getHaveNextPage() {
        return this.haveNextPage;
    }

    public final int getTotal() {
        return this.total;
    }
}
