/*
 * Holds one page of notifications: the page number, whether another page follows, a total count
 * and the notifications themselves. Without @SerializedName, a Gson mapping with default naming
 * uses the property names as keys. total is private, so outside code sees it only through equals,
 * hashCode and toString.
 */
package com.eldavel.rest.response

import com.eldavel.entity.Notification

class NotificationResponse(
        val currentPage: Int,
        val hasNextPage: Boolean,
        private val total: Int,
        val data: MutableList<Notification>
) {
        override fun toString(): String {
                return "NotificationResponse(currentPage=$currentPage, hasNextPage=$hasNextPage, total=$total, data=$data)"
        }

        override fun hashCode(): Int {
                var result = currentPage
                result = 31 * result + hasNextPage.hashCode()
                result = 31 * result + total
                result = 31 * result + data.hashCode()
                return result
        }

        override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is NotificationResponse) return false

                if (currentPage != other.currentPage) return false
                if (hasNextPage != other.hasNextPage) return false
                if (total != other.total) return false
                if (data != other.data) return false

                return true
        }
}
