/*
 * Builds one Epoxy row per report program, keyed by its reportId, and passes the tapped program to
 * reportAction.
 */
package com.eldavel.epoxy.controller

import com.airbnb.epoxy.TypedEpoxyController
import com.eldavel.entity.ReportProgram
import com.eldavel.epoxy.model.ReportProgramView_

class ReportProgramController(
        private val reportAction: (ReportProgram) -> Unit
) : TypedEpoxyController<List<ReportProgram>>() {
    override fun buildModels(programs: List<ReportProgram>) {
        programs.forEach { report ->
            ReportProgramView_()
                    .id(report.reportId)
                    .report(report)
                    .itemListener {
                        reportAction(report)
                    }
                    .addTo(this)
        }
    }

}
