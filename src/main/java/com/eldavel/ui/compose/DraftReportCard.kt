/*
 * Draws a clickable summary card for one draft report. DraftReportCard turns a BaseReport into
 * display strings, then stacks DraftInfoView rows for location, section, photo count and data
 * progress, with DraftDate chips laid over the card's top edge. DraftInfoView shows either a plain
 * subtitle or a percentage bar with a centered label, chosen by hasProgress. Which rows appear
 * depends on the report's type and automation() flag. A null report composes nothing.
 */
package com.eldavel.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CameraAlt
import androidx.compose.material.icons.outlined.LocationOn
import androidx.compose.material.icons.outlined.Map
import androidx.compose.material.icons.outlined.Notes
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eldavel.R
import com.eldavel.entity.BaseReport
import com.eldavel.util.Util
import java.util.Date

/**
 * Two label-only chips side by side. selected is fixed to true, so only the selected container and
 * label colors ever apply. The empty onClick handlers mean tapping a chip does nothing of its own.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DraftDate(
    modifier: Modifier = Modifier,
    date: String,
    time: String
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(5.dp)
    ) {
        // For automated type-6 reports the caller passes the no-title string here instead of a
        // date.
        FilterChip(
            selected = true,
            onClick = { },
            label = {
                Text(
                    modifier = Modifier,
                    text = date,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium
                )
            },
            shape = RoundedCornerShape(50.dp),
            colors = FilterChipDefaults.filterChipColors(
                selectedContainerColor = colorResource(R.color.LightGray),
                selectedLabelColor = colorResource(R.color.DarkGray)
            )
        )

        // For automated type-6 reports this chip holds the formatted date, not the time of day.
        FilterChip(
            selected = true,
            onClick = { },
            label = {
                Text(
                    modifier = Modifier,
                    text = time,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium
                )
            },
            shape = RoundedCornerShape(50.dp),
            colors = FilterChipDefaults.filterChipColors(
                selectedContainerColor = colorResource(R.color.LightGray),
                selectedLabelColor = colorResource(R.color.DarkGray)
            )
        )
    }
}

/**
 * An icon followed by a titled column. progress is a percentage and is only read when hasProgress
 * is true.
 */
@Composable
fun DraftInfoView(
    modifier: Modifier = Modifier,
    icon: ImageVector,
    title: String,
    subTitle: String,
    hasProgress: Boolean = false,
    progress: Int = 0
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = icon,
            contentDescription = "icon"
        )

        // Inside the Row, weight(1f) gives this column the width left over after the icon, so long
        // text wraps instead of pushing the icon out.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(start = 10.dp, top = 8.dp, end = 16.dp, bottom = 8.dp)
        ) {
            Text(
                modifier = Modifier.padding(bottom = 5.dp),
                text = title
            )

            // subTitle is ignored on this branch. The bar and its percentage label share a Box, so
            // the label is drawn over the bar.
            if (hasProgress) {
                Box {
                    // The percentage is divided by 100 before it is passed in, so 45 becomes
                    // 0.45f. Nothing here clamps values outside 0..100.
                    LaporLinearProgressIndicator(
                        Modifier
                            .fillMaxWidth()
                            .height(24.dp)
                            .padding(top = 5.dp),
                        progress.toFloat() / 100.0f,
                        colorResource(R.color.JabodetabekOrange),
                        colorResource(R.color.MutedWhite)
                    )

                    // The same top padding as the bar keeps the label centered on the bar rather
                    // than on the whole Box.
                    Text(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(top = 5.dp),
                        text = stringResource(R.string.main_report_data_progress, progress),
                        color = colorResource(R.color.DarkGray),
                        fontSize = 9.sp
                    )
                }
            } else {
                // This subtitle appears only when hasProgress is false.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 2.dp),
                    text = subTitle,
                    color = colorResource(R.color.LightGray),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium
                )
            }
        }
    }
}

@Composable
fun DraftReportCard(
    modifier: Modifier = Modifier,
    baseReport: BaseReport? = null,
    onClick: () -> Unit
) {
    // The context is used only to resolve the no-title string when computing the date text.
    val appContext = LocalContext.current
    // When baseReport is null nothing is emitted, so the card takes no space.
    baseReport?.let { report ->
        // Automated reports of type 6 show a generic title and move the date into the time slot
        val isAtcs = report.type == 6 && report.automation()

        // timeCreateAt is passed to Date(long), so it is read as epoch milliseconds. Automated
        // type-6 reports swap the slots: "date" gets the no-title text and "time" gets the date.
        val date = if (isAtcs) appContext.getString(R.string.no_title) else Util.simpleFormattedDate(Date(report.timeCreateAt))
        val time = if (isAtcs) Util.simpleFormattedDate(Date(report.timeCreateAt)) else Util.simpleFormattedTime(Date(report.timeCreateAt))

        val startSectionString = report.sectionStart
        val startSection = if (startSectionString.isEmpty()) 0.0 else startSectionString.toDouble()

        val endSection = report.sectionEnd
        // Only the start is parsed, so start "12" and end "15" give "12.0 - 15", and an empty end
        // gives just "12.0".
        val section = if (endSection.isNotEmpty()) "$startSection - $endSection" else "$startSection"

        // The click handler sits on the outer Box, so taps on the date chips also open the report.
        Box(
            modifier = modifier.clickable { onClick() }
        ) {
            // The 24dp top padding leaves a band above the card's background and border for the
            // date chips drawn later in the same Box.
            Column (
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp)
                    .background(colorResource(R.color.DarkGray), RoundedCornerShape(10.dp))
                    .border(2.dp, colorResource(R.color.LightGray), RoundedCornerShape(10.dp))
            ) {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 24.dp, end = 16.dp),
                    text = report.categoryName,
                    color = colorResource(R.color.LightGray),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    textDecoration = TextDecoration.Underline
                )

                DraftInfoView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                    icon = Icons.Outlined.LocationOn,
                    title = report.locationName,
                    subTitle = report.routeName
                )

                DraftInfoView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 10.dp, end = 16.dp),
                    icon = Icons.Outlined.Map,
                    title = stringResource(R.string.add_report_section_title),
                    subTitle = section
                )

                // This is the same condition as isAtcs, so only automated type-6 reports show the
                // photo count row.
                if (report.type == 6 && report.automation()) {
                    DraftInfoView(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, top = 10.dp, end = 16.dp),
                        icon = Icons.Outlined.CameraAlt,
                        title = stringResource(R.string.atcs_total_photo),
                        subTitle = report.numberOfTakenPhoto().toString()
                    )
                }

                // Every non-automated report gets the progress row, and only that row carries
                // bottom padding. The sectionStart passed as subTitle is never shown, because
                // hasProgress is true.
                if (report.automation().not()) {
                    DraftInfoView(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 16.dp),
                        icon = Icons.Outlined.Notes,
                        title = stringResource(R.string.main_report_data),
                        subTitle = report.sectionStart,
                        hasProgress = true,
                        progress = report.draftProgress()
                    )
                }
            }

            // Composed last in the Box, so the chips are drawn on top of the card's upper edge and
            // border.
            DraftDate(
                modifier = Modifier.padding(start = 10.dp, end = 16.dp),
                date = date,
                time = time
            )
        }
    }
}
