/*
 * Reads a StatisticDetail from "data". Unlike the other lateinit responses, its setter is public,
 * so callers may replace it. equals, hashCode and toString all go through it and throw if it was
 * never set.
 */
package com.eldavel.rest.response

import com.google.gson.annotations.SerializedName
import com.eldavel.entity.StatisticDetail

class StatisticDetailResponse : BaseResponse() {
        @SerializedName("data")
        lateinit var detail: StatisticDetail

        override fun toString(): String {
                return "StatisticDetailResponse(detail=$detail)"
        }

        override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is StatisticDetailResponse) return false

                if (detail != other.detail) return false

                return true
        }

        override fun hashCode(): Int {
                return detail.hashCode()
        }
}
