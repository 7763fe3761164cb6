/*
 * Maps the "data" key to a read-only DetailPeriodic. Equality, hash and text all come from that
 * single object.
 */
package com.eldavel.rest.response

import com.google.gson.annotations.SerializedName
import com.eldavel.entity.DetailPeriodic

class DetailPeriodicResponse : BaseResponse() {
    @SerializedName("data")
    lateinit var detailPeriodic: DetailPeriodic
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DetailPeriodicResponse) return false

        if (detailPeriodic != other.detailPeriodic) return false

        return true
    }

    /**
     * Throws UninitializedPropertyAccessException if "data" never arrived.
     */
    override fun hashCode(): Int {
        return detailPeriodic.hashCode()
    }

    override fun toString(): String {
        return "DetailPeriodicResponse(detailPeriodic=$detailPeriodic)"
    }
}
