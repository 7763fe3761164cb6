/*
 * Renders the action rows on a report's detail card, each shown only when the report's matching
 * flag or field allows it. Every row's click handler is a small function object; most forward to
 * the activity, while the delete row only sets the shared dialog state. Rows keep a fixed order:
 * edit, summary, history, docket, strip view, delete.
 */
package com.eldavel.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.eldavel.R
import com.eldavel.entity.DetailReport
import com.eldavel.ui.compose.CommonDetailItem

/**
 * The caller owns deleteDialog, and this class only ever sets it to true, so showing and
 * dismissing the dialog happens wherever that state is read.
 */
class DetailDailyCardContent(
    private val report: DetailReport,
    private val activity: DetailReportActivity,
    private val deleteDialog: MutableState<Boolean>
) {
    /**
     * Call this inside a Column. Each row is a separate CommonDetailItem, so when a row's
     * condition fails, the rows below it simply move up.
     */
    @Composable
    fun invoke(scope: ColumnScope) {
        if (report.isCanEdit) {
            CommonDetailItem(
                title = stringResource(R.string.edit),
                description = stringResource(R.string.edit_item_notes_desc),
                modifier = Modifier.fillMaxWidth(),
                isAction = true,
                onClick = ShowEditReportChoice(activity)
            )
        }

        // The row depends only on summaryUrl being non-null; the URL itself is not passed to
        // OpenReportSummary.
        if (report.summaryUrl != null) {
            CommonDetailItem(
                title = stringResource(R.string.report_summary),
                description = stringResource(R.string.view_report_summary),
                modifier = Modifier.fillMaxWidth(),
                isAction = true,
                onClick = OpenReportSummary(activity)
            )
        }

        if (report.showHistoryButton) {
            CommonDetailItem(
                title = stringResource(R.string.history_btn),
                description = stringResource(R.string.edited_fields_desc),
                modifier = Modifier.fillMaxWidth(),
                isAction = true,
                onClick = OpenQuantityEditHistory(activity)
            )
        }

        if (report.docket != null) {
            CommonDetailItem(
                title = stringResource(R.string.docket),
                description = stringResource(R.string.docket_desc),
                modifier = Modifier.fillMaxWidth(),
                isAction = true,
                onClick = OpenDocketResit(activity)
            )
        }

        if (report.showStripMap != null) {
            CommonDetailItem(
                title = stringResource(R.string.view_strip),
                description = stringResource(R.string.interlayer),
                modifier = Modifier.fillMaxWidth(),
                isAction = true,
                onClick = OpenStipeMap(activity)
            )
        }

        // The delete row comes last, drawn in red with no divider beneath it. Its handler is
        // wrapped in remember, so the same ShowDeleteDialog instance is kept across recompositions
        // at this call site, while the other rows get new handler objects each time.
        if (report.showDeleteButton) {
            CommonDetailItem(
                title = stringResource(R.string.delete),
                description = stringResource(R.string.delete_report_content),
                titleColor = colorResource(R.color.red),
                descriptionColor = colorResource(R.color.red),
                modifier = Modifier.Companion.fillMaxWidth(),
                showDivider = false,
                isAction = true,
                onClick = remember { ShowDeleteDialog(deleteDialog) }
            )
        }
    }
}
