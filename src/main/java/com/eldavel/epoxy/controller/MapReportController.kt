/*
 * Builds one search result row per map report, all styled with the reportType given at
 * construction, and reports the id of a tapped row to the listener.
 */
package com.eldavel.epoxy.controller

import com.airbnb.epoxy.TypedEpoxyController
import com.eldavel.entity.MapReport
import com.eldavel.epoxy.listener.MapReportListener
import com.eldavel.epoxy.model.SearchMapReportView_

class MapReportController(
    val reportType: Int,
    val listener: MapReportListener
): TypedEpoxyController<List<MapReport>>() {
    override fun buildModels(reports: List<MapReport>) {
        reports.forEach {
            SearchMapReportView_()
                .id(it.reportId)
                .itemListener {
                    // Only the report id is passed on, not the report object.
                    listener.onMapReportClicked(it.reportId)
                }.reportType(reportType)
                .report(it).addTo(this)
        }
    }
}
