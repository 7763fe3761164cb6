/*
 * Response whose payload is one DetailInspection taken from "data", and only this class can set
 * it.
 */
package com.eldavel.rest.response

import com.google.gson.annotations.SerializedName
import com.eldavel.entity.DetailInspection

class DetailInspectionResponse : BaseResponse() {
    @SerializedName("data")
    lateinit var detailInspection: DetailInspection
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DetailInspectionResponse) return false

        if (detailInspection != other.detailInspection) return false

        return true
    }

    /**
     * Uses the payload's hash, so equal payloads hash alike as equals requires. It throws if the
     * payload was never set.
     */
    override fun hashCode(): Int {
        return detailInspection.hashCode()
    }

    override fun toString(): String {
        return "DetailInspectionResponse(detailInspection=$detailInspection)"
    }
}
