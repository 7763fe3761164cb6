/*
 * Renders the report's information rows: date, company, user and, when present, who instructed it.
 * The date and user rows are clickable and forward through ShowDateDetailAction and
 * ShowContactAction to the activity; the company and instructor rows get no click handler.
 */
package com.eldavel.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Business
import androidx.compose.material.icons.filled.CalendarMonth
import androidx.compose.material.icons.filled.Person
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.eldavel.R
import com.eldavel.entity.DetailReport
import com.eldavel.ui.compose.CommonDetailItem
import com.eldavel.util.Util
import java.util.Date

class ReportInfoContent(
    private val report: DetailReport,
    private val activity: DetailReportActivity
) {
    @Composable
    fun invoke(scope: ColumnScope) {
        // The row shows only the creation date; tapping it hands both the creation and upload
        // dates to the activity through ShowDateDetailAction.
        CommonDetailItem(
            icon = Icons.Default.CalendarMonth,
            title = stringResource(R.string.selected_date),
            description = Util.formattedDate(Date(report.createdAt())),
            modifier = Modifier.Companion.fillMaxWidth(),
            onClick = ShowDateDetailAction(report, activity)
        )

        CommonDetailItem(
            icon = Icons.Default.Business,
            title = stringResource(R.string.company),
            description = report.companyName(),
            modifier = Modifier.Companion.fillMaxWidth(),
        )

        // The user row is clickable only when contactInfo offers a message or a call. If
        // contactInfo is null, or both of those fields are null, onClick is null.
        CommonDetailItem(
            icon = Icons.Default.Person,
            title = stringResource(R.string.usersn),
            description = report.userName,
            modifier = Modifier.Companion.fillMaxWidth(),
            // only divided from the next item when an "instructed by" row follows
            showDivider = report.instructionAssignor != null,
            onClick = if (report.contactInfo?.message != null || report.contactInfo?.call != null) {
                ShowContactAction(activity)
            } else {
                null
            }
        )

        // When instructionAssignor is null, no row is added, and the user row above ends the list
        // with no divider.
        report.instructionAssignor?.let { instruction ->
            CommonDetailItem(
                icon = Icons.Default.Person,
                title = stringResource(R.string.instructed_by),
                description = instruction,
                modifier = Modifier.Companion.fillMaxWidth(),
                showDivider = false,
            )
        }
    }

}
