/*
 * Builds one RelatedReportMapView row per related report, keyed by reportId. The row's view action
 * calls RelatedReportMapListener.onReportClicked.
 */
package com.eldavel.epoxy.controller

import com.airbnb.epoxy.TypedEpoxyController
import com.eldavel.entity.RelatedReport
import com.eldavel.epoxy.listener.RelatedReportMapListener
import com.eldavel.epoxy.model.RelatedReportMapView_

class RelatedReportMapViewController(
    val listener: RelatedReportMapListener
) : TypedEpoxyController<List<RelatedReport>>() {

    override fun buildModels(reports: List<RelatedReport>) {
        reports.forEach {
            RelatedReportMapView_()
                .id(it.reportId)
                .report(it)
                .viewAction {
                    listener.onReportClicked(it)
                    // The explicit Unit makes Unit the lambda's result.
                    Unit
                }
                .addTo(this)
        }
    }
}
