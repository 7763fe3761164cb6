/*
 * Wraps the report id returned after a report is created, with value equality on that id.
 */
package com.eldavel.rest.response;

import com.google.gson.annotations.SerializedName;

public final class CreateReportResponse extends BaseResponse {
    /**
     * Gson fills this field from either the report_id key or the alternate id key, so both server
     * shapes parse to the same field.
     */
    @SerializedName(alternate = {"id"}, value = "report_id")
    private int reportId;

    public final int getReportId() {
        return this.reportId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CreateReportResponse)) {
            return false;
        }
        // Only reportId is compared; inherited fields are ignored.
        return this.reportId == ((CreateReportResponse) other).reportId;
    }

    @Override
    public int hashCode() {
        // The id is the hash, so reportId 40 hashes to 40.
        return this.reportId;
    }

    @Override
    public String toString() {
        return "CreateReportResponse(reportId=" + this.reportId + ")";
    }
}
