/*
 * Holds the filter choices for programs: company, category and status lists of id-name items, each
 * taken from its own JSON key. The lists are lateinit with private setters, so only reflection
 * fills them. If Gson reads a body that lacks one of these keys, that list stays unset.
 */
package com.eldavel.rest.response

import com.google.gson.annotations.SerializedName
import com.eldavel.entity.CommonIdNameItem

class ProgramFilter {
        @SerializedName("company")
        lateinit var company: List<CommonIdNameItem>
                private set

        @SerializedName("category")
        lateinit var category: List<CommonIdNameItem>
                private set

        @SerializedName("status")
        lateinit var status: List<CommonIdNameItem>
                private set

        override fun toString(): String {
                return "ProgramFilter(company=$company, category=$category, status=$status)"
        }

        /**
         * Reading any unset list here throws UninitializedPropertyAccessException, and equals and
         * toString do the same.
         */
        override fun hashCode(): Int {
                var result = company.hashCode()
                result = 31 * result + category.hashCode()
                result = 31 * result + status.hashCode()
                return result
        }

        override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ProgramFilter) return false

                if (company != other.company) return false
                if (category != other.category) return false
                if (status != other.status) return false

                return true
        }
}
