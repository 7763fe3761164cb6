/*
 * Gson fills this from "data" with a DetailToolbox that callers read but cannot reassign.
 */
package com.eldavel.rest.response

import com.google.gson.annotations.SerializedName
import com.eldavel.entity.DetailToolbox

class DetailToolboxResponse : BaseResponse() {
    @SerializedName("data")
    lateinit var detailToolbox: DetailToolbox
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DetailToolboxResponse) return false

        if (detailToolbox != other.detailToolbox) return false

        return true
    }

    /**
     * Matches equals by hashing only the toolbox, and fails if the toolbox is unset.
     */
    override fun hashCode(): Int {
        return detailToolbox.hashCode()
    }

    override fun toString(): String {
        return "DetailToolboxResponse(detailToolbox=$detailToolbox)"
    }
}
