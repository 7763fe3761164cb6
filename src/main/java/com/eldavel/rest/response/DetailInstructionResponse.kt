/*
 * Holds a single DetailInstruction parsed from the "data" key, which outside code can read but not
 * replace.
 */
package com.eldavel.rest.response

import com.google.gson.annotations.SerializedName
import com.eldavel.entity.DetailInstruction

class DetailInstructionResponse : BaseResponse() {
    @SerializedName("data")
    lateinit var detailInstruction: DetailInstruction
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DetailInstructionResponse) return false

        if (detailInstruction != other.detailInstruction) return false

        return true
    }

    override fun hashCode(): Int {
        return detailInstruction.hashCode()
    }

    /**
     * The template reads the lateinit property, so printing an unfilled response throws instead of
     * showing null.
     */
    override fun toString(): String {
        return "DetailInstructionResponse(detailInstruction=$detailInstruction)"
    }
}
