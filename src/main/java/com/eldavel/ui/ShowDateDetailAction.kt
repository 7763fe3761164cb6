/*
 * Formats the report's creation and upload times with Util.formattedDate and hands both strings to
 * the activity's showDateDetail, creation date first.
 */
package com.eldavel.ui

import com.eldavel.entity.DetailReport
import com.eldavel.util.Util
import java.util.Date

class ShowDateDetailAction(
    private val report: DetailReport,
    private val activity: DetailReportActivity
): () -> Unit {
    override fun invoke() {
        val createdDate = Util.formattedDate(Date(report.createdAt))
        val uploadedDate = Util.formattedDate(Date(report.uploadDate))

        activity.showDateDetail(createdDate, uploadedDate)
    }
}
