/*
 * Holds the login reply: the user object from "user_info" and the "require_onboarding" flag, which
 * defaults to false. Both parameters have defaults, so a no-argument constructor exists for Gson
 * to use.
 */
package com.eldavel.rest.response

import com.google.gson.annotations.SerializedName
import com.eldavel.entity.User

class LoginResponse(
        @SerializedName("user_info")
        val user: User? = null,
        @SerializedName("require_onboarding")
        val requireOnBoarding: Boolean = false
): BaseResponse() {
        override fun toString(): String {
                return "LoginResponse(user=$user, requireOnBoarding=$requireOnBoarding)"
        }

        override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is LoginResponse) return false

                if (user != other.user) return false
                if (requireOnBoarding != other.requireOnBoarding) return false

                return true
        }

        /**
         * A null user contributes 0 before the flag's hash is mixed in with the factor 31.
         */
        override fun hashCode(): Int {
                var result = user?.hashCode() ?: 0
                result = 31 * result + requireOnBoarding.hashCode()
                return result
        }
}
