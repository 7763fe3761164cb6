/*
 * Paged list of DetailInstruction items in the inherited data list, with total, per_page and
 * have_next_page keys parsed alongside.
 */
package com.eldavel.rest.response;

import com.google.gson.annotations.SerializedName;
import com.eldavel.entity.DetailInstruction;

public class InstructionReportDataResponse extends BaseDataResponse<DetailInstruction> {
    @SerializedName("total")
    private int total;
    @SerializedName("per_page")
    private int perPage;
    @SerializedName("have_next_page")
    private boolean haveNextPage;
}
