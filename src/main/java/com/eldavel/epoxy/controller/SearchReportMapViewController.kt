/*
 * Turns a report list into one map report row per report, keyed by reportId. Every row gets the
 * controller's reportMode as its report type. A tap reaches listener.onMapReportClicked.
 */
package com.eldavel.epoxy.controller

import com.airbnb.epoxy.TypedEpoxyController
import com.eldavel.entity.RemoteReport
import com.eldavel.epoxy.listener.MapReportListener
import com.eldavel.epoxy.model.SearchReportMapView_

class SearchReportMapViewController(
    val reportMode: Int = 0,
    val listener: MapReportListener
) : TypedEpoxyController<List<RemoteReport>>() {
    /**
     * An empty list builds no rows.
     */
    override fun buildModels(reports: List<RemoteReport>) {
        reports.forEach {
            SearchReportMapView_()
                .id(it.reportId)
                .itemListener {
                    listener.onMapReportClicked(it.reportId)
                }.report(it)
                .reportType(reportMode)
                .addTo(this)
        }
    }
}
