/*
 * Wraps the NavigationIndicator found under the JSON "data" key in a BaseResponse. equals,
 * hashCode and toString all delegate to that single object, so two responses match exactly when
 * their indicators do.
 */
package com.eldavel.rest.response

import com.google.gson.annotations.SerializedName

class NavigationIndicatorResponse(
        @SerializedName("data")
        val navigationIndicator: NavigationIndicator): BaseResponse() {
        override fun toString(): String {
                return "NavigationIndicatorResponse(navigationIndicator=$navigationIndicator)"
        }

        override fun hashCode(): Int {
                return navigationIndicator.hashCode()
        }

        override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is NavigationIndicatorResponse) return false

                if (navigationIndicator != other.navigationIndicator) return false

                return true
        }
}
