/*
 * Adds the paging fields total, per_page and have_next_page, read by Gson, to the RemoteReport
 * data of BaseDataResponse.
 */
package com.eldavel.rest.response;

import com.google.gson.annotations.SerializedName;
import com.eldavel.entity.RemoteReport;

public class RemoteReportDataResponse extends BaseDataResponse<RemoteReport> {
    @SerializedName("total") private int total;

    @SerializedName("per_page") private int perPage;

    @SerializedName("have_next_page") private boolean haveNextPage;
}
