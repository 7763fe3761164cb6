/*
 * Wraps the DetailLocation found under "data", with a private setter so only deserialization fills
 * it.
 */
package com.eldavel.rest.response

import com.google.gson.annotations.SerializedName
import com.eldavel.entity.DetailLocation

class DetailLocationResponse : BaseResponse() {
    @SerializedName("data")
    lateinit var detailLocation: DetailLocation
        private set

    /**
     * Checks identity first, then the type, which also rejects null, and then compares the
     * location alone.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DetailLocationResponse) return false

        if (detailLocation != other.detailLocation) return false

        return true
    }

    override fun hashCode(): Int {
        return detailLocation.hashCode()
    }

    override fun toString(): String {
        return "DetailLocationResponse(detailLocation=$detailLocation)"
    }
}
