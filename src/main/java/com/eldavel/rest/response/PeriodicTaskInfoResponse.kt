/*
 * Reads the PeriodicTaskInfo under "data" into a lateinit property that only this class or
 * reflection can set. Reading it before it is set throws UninitializedPropertyAccessException, and
 * that includes reads made through equals, hashCode or toString.
 */
package com.eldavel.rest.response

import com.google.gson.annotations.SerializedName
import com.eldavel.entity.PeriodicTaskInfo

class PeriodicTaskInfoResponse: BaseResponse() {
        @SerializedName("data")
        lateinit var periodicTaskInfo: PeriodicTaskInfo
                private set

        override fun toString(): String {
                return "PeriodicTaskInfoResponse(periodicTaskInfo=$periodicTaskInfo)"
        }

        override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is PeriodicTaskInfoResponse) return false

                if (periodicTaskInfo != other.periodicTaskInfo) return false

                return true
        }

        override fun hashCode(): Int {
                return periodicTaskInfo.hashCode()
        }
}
