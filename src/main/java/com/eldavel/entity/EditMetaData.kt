/*
 * Holds the report, district, route and section ids plus optional worker, notes, docket, quarry,
 * quantity and tool values in one Parcelable object, which can be passed through an Android Bundle
 * or Intent.
 */
package com.eldavel.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EditMetaData(
    val reportId: Int,
    val districtId: Int,
    val routeId: Int,
    val section: String,
    val worker: Int? = 0,
    val notes: String? = null,
    val noDocket: String? = null,
    val docketQuantity: String? = null,
    val showQuarrySelection: Boolean? = false,
    val quarryId: Int? = 0,
    private val remoteQuantity: List<RemoteQuantity> = emptyList(),
    val tools: List<Tools> = emptyList()
) : Parcelable {

    /**
     * Prints every property in declaration order, remoteQuantity included.
     */
    override fun toString(): String {
        return "EditMetaData(reportId=$reportId, districtId=$districtId, " +
                "routeId=$routeId, section=$section, worker=$worker, notes=$notes, " +
                "noDocket=$noDocket, docketQuantity=$docketQuantity, showQuarrySelection=$showQuarrySelection, " +
                "quarryId=$quarryId, remoteQuantity=$remoteQuantity, tools=$tools)"
    }
}
