/*
 * Builds one NotifProgramView row per remote report, keyed by its reportId, and sends both of the
 * row's click actions to the optional ReportListener with a numeric mode. When the listener is
 * null, the clicks do nothing.
 */
package com.eldavel.epoxy.controller

import com.airbnb.epoxy.TypedEpoxyController
import com.eldavel.entity.RemoteReport
import com.eldavel.epoxy.listener.ReportListener
import com.eldavel.epoxy.model.NotifProgramView_

class ProgramPreviewController(private val reportListener: ReportListener?) : TypedEpoxyController<List<RemoteReport>>() {
    override fun buildModels(reports: List<RemoteReport>) {
        reports.forEach {
            NotifProgramView_()
                .id(it.reportId)
                .remoteReport(it)
                .infoAction {
                    // The info action passes 1 and the view action below passes 0, so the listener
                    // tells the two apart only by this number.
                    reportListener?.onRemoteProgramClicked(
                        it,
                        1
                    )
                    Unit
                }
                .viewAction {
                    reportListener?.onRemoteProgramClicked(
                        it,
                        0
                    )
                    Unit
                }
                .addTo(this)
        }
    }
}
