/*
 * Carries one DetailReport from the "data" key. The report is public to read and private to write.
 */
package com.eldavel.rest.response

import com.google.gson.annotations.SerializedName
import com.eldavel.entity.DetailReport

class DetailReportResponse : BaseResponse() {
    @SerializedName("data")
    lateinit var detailReport: DetailReport
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DetailReportResponse) return false

        // The report's own equals decides the result; the status and message fields play no part.
        if (detailReport != other.detailReport) return false

        return true
    }

    override fun hashCode(): Int {
        return detailReport.hashCode()
    }

    override fun toString(): String {
        return "DetailReportResponse(detailReport=$detailReport)"
    }

}
