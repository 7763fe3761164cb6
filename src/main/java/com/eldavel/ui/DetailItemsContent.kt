/*
 * Builds the column of action rows for a warning detail screen from flags on the
 * DetailWarningInbox. The report row is always shown. The specs, feedback-list and delete rows
 * appear only when showSpecs is non-null, feedbackHistory has entries, or deleteButton is true.
 * Each click is a small action object that calls back into the activity, except delete, which only
 * sets the caller's deleteDialog flag to true.
 */
package com.eldavel.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.eldavel.R
import com.eldavel.entity.DetailWarningInbox
import com.eldavel.ui.compose.CommonDetailItem

@Composable
fun DetailItemsContent(
    detail: DetailWarningInbox,
    activity: DetailWarningInboxActivity,
    deleteDialog: MutableState<Boolean>
) {
    // The specs row passes no isEnd, so it takes CommonDetailItem's default.
    if (detail.showSpecs != null) {
        CommonDetailItem(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(id = R.string.view_specs),
            description = stringResource(id = R.string.view_specs_detail),
            isTop = true,
            onClick = OpenSpecAction(activity, detail)
        )
    }

    // isEnd is true exactly when another row is drawn after this one. For example, an empty
    // feedbackHistory with deleteButton false gives false here, so the report row is last.
    CommonDetailItem(
        modifier = Modifier.fillMaxWidth(),
        title = stringResource(id = R.string.report_view),
        description = stringResource(id = R.string.report_view_description),
        isEnd = detail.feedbackHistory.any() || detail.deleteButton,
        isTop = true,
        onClick = OpenViewReportAction(activity)
    )

    if (detail.feedbackHistory.any()) {
        CommonDetailItem(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(id = R.string.feed_back_list),
            description = stringResource(id = R.string.feed_back_list_detail),
            isEnd = detail.deleteButton,
            isTop = true,
            onClick = ViewFeedbackListAction(activity)
        )
    }

    if (detail.deleteButton) {
        // The delete row is always last when present, hence isEnd false. Its action is remembered
        // and bound to the first deleteDialog holder, while the other rows build a new action on
        // each recomposition.
        CommonDetailItem(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(id = R.string.delete),
            description = stringResource(id = R.string.delete_detail),
            itemClickColor = colorResource(id = R.color.error),
            isEnd = false,
            isTop = true,
            onClick = remember { ShowDeleteDialogAction(deleteDialog) }
        )
    }
}
