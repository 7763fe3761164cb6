/*
 * Holds a progress report summary with its detail rows, filled only by Gson from JSON. Unlike its
 * row type, it has no Parcelable support.
 */
package com.eldavel.entity

import com.google.gson.annotations.SerializedName

class ReportStatisticProgress {

    /**
     * A plain Int with default 0, so a JSON body without an id still leaves a usable value.
     */
    @SerializedName("id")
    private var id: Int = 0

    @SerializedName("name")
    lateinit var title: String
        private set

    @SerializedName("all")
    lateinit var total: String
        private set

    @SerializedName("kilometer")
    lateinit var kilometer: String
        private set

    /**
     * As with the other lateinit fields, reading this before Gson assigns it throws
     * UninitializedPropertyAccessException. equals, hashCode and toString read all of them.
     */
    @SerializedName("lists")
    lateinit var list: List<ReportStatisticDetailProgress>
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReportStatisticProgress) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (total != other.total) return false
        if (kilometer != other.kilometer) return false
        if (list != other.list) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + title.hashCode()
        result = 31 * result + total.hashCode()
        result = 31 * result + kilometer.hashCode()
        result = 31 * result + list.hashCode()
        return result
    }

    override fun toString(): String {
        return "ReportStatisticProgress(id=$id, title=$title, total=$total, kilometer=$kilometer, list=$list)"
    }
}
