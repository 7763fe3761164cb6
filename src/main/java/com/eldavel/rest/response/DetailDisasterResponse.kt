/*
 * Deserializes the "data" object into a DetailDisaster that can be read but not replaced from
 * outside. Reading it throws if the key was absent.
 */
package com.eldavel.rest.response

import com.google.gson.annotations.SerializedName
import com.eldavel.entity.DetailDisaster

class DetailDisasterResponse : BaseResponse() {
    @SerializedName("data")
    lateinit var detailDisaster: DetailDisaster
        private set

    /**
     * Two responses are equal when their disasters are equal; code, status and msg are not
     * compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DetailDisasterResponse) return false

        if (detailDisaster != other.detailDisaster) return false

        return true
    }

    override fun hashCode(): Int {
        return detailDisaster.hashCode()
    }

    override fun toString(): String {
        return "DetailDisasterResponse(detailDisaster=$detailDisaster)"
    }
}
