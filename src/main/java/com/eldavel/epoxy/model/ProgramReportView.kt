/*
 * Draws a clickable card in Jetpack Compose that summarises one RemoteReport. ProgramReportCard
 * stacks three blocks: a header with a bordered category-code box beside the company and section
 * text, a divider, and an icon row showing the district name and route. A second divider and a
 * progress block follow only when showIndicatorProgress is true. The progress block turns
 * totalReport and totalRequireReport into a fraction for LaporLinearProgressIndicator and also
 * shows them as a formatted count. The helper composables hold no state of their own, so each
 * redraw reflects whatever report the caller passes in.
 */
package com.eldavel.epoxy.model

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eldavel.R
import com.eldavel.entity.RemoteReport
import com.eldavel.ui.compose.LaporLinearProgressIndicator

@Composable
fun ProgramReportCard(
    report: RemoteReport,
    onProgramClick: () -> Unit,
) {
    // Passing onProgramClick as the Card's onClick makes the whole surface one tap target. Null
    // categoryCode or company is shown as an empty string. When sectionEnd is set, the section
    // line becomes a range: section "A" and sectionEnd "B" give "A - B". Otherwise section is
    // shown alone. The data row's bottom padding is 21dp when it is the last block and 15dp when
    // the progress block follows, since that block adds its own 23dp bottom padding.
    Card(
        onClick = onProgramClick,
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 10.dp),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
        border = BorderStroke(0.8.dp, colorResource(id = R.color.outline)),
        content = {
            ReportHeader(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp, vertical = 15.dp),
                categoryCode = report.categoryCode ?: "",
                companyName = report.company ?: "",
                section = if (report.sectionEnd != null) "${report.section} - ${report.sectionEnd}" else report.section,
            )
            HorizontalDivider(
                modifier =
                    Modifier
                        .height(0.4.dp)
                        .padding(start = 20.dp, end = 20.dp),
                color = colorResource(id = R.color.divider),
            )
            CommonReportDataViewer(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 20.dp,
                            top = 15.dp,
                            end = 20.dp,
                            bottom = if (report.showIndicatorProgress) 15.dp else 21.dp,
                        ),
                icon = Icons.Filled.Info,
                title = report.districtName,
                subtitle = report.route,
            )
            if (report.showIndicatorProgress) {
                // This divider sits inside the same condition as the progress view, so a card
                // without the indicator ends at the data row with no trailing divider.
                HorizontalDivider(
                    modifier =
                        Modifier
                            .height(0.4.dp)
                            .padding(start = 20.dp, end = 20.dp),
                    color = colorResource(id = R.color.divider),
                )
                // The whole report is passed down because the progress view needs both counts, for
                // the bar fraction and for the text.
                ProgramProgressView(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(
                                start = 20.dp,
                                top = 15.dp,
                                end = 20.dp,
                                bottom = 23.dp,
                            ),
                    report = report,
                )
            }
        },
    )
}

/**
 * Lays out the header as a row that sizes its text column to the space left beside the code box.
 */
@Composable
fun ReportHeader(
    modifier: Modifier = Modifier,
    categoryCode: String,
    companyName: String,
    section: String,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The box gets a fixed 50dp size here, and CategoryCodeBox draws its border around
        // whatever size the caller's modifier sets.
        CategoryCodeBox(
            modifier = Modifier.size(50.dp),
            categoryCode = categoryCode,
        )
        // weight(1f) gives this column all width left after the 50dp box and its 15dp start
        // padding, so long text cannot push the box out of the row.
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(start = 15.dp)
                    .weight(1f),
        ) {
            // The company name is cut to one line with an ellipsis. The section text below has no
            // line limit and can wrap.
            Text(
                text = companyName,
                fontSize = 14.sp,
                color = colorResource(id = R.color.textPrimary),
                fontWeight = FontWeight.SemiBold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            Spacer(modifier = Modifier.height(5.dp))
            Text(
                text = section,
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
                color = colorResource(id = R.color.textPrimary),
            )
        }
    }
}

/**
 * Shows the category code centred inside a black rounded border. The box size comes entirely from
 * the caller's modifier.
 */
@Composable
fun CategoryCodeBox(
    modifier: Modifier = Modifier,
    categoryCode: String,
) {
    // The border is chained onto the incoming modifier, so any size or padding the caller set is
    // applied before the border is drawn.
    Box(
        modifier = modifier.border(BorderStroke(2.dp, Color.Black), RoundedCornerShape(8.dp)),
    ) {
        Text(
            text = categoryCode,
            modifier = Modifier.align(Alignment.Center),
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            color = Color.Black,
        )
    }
}

/**
 * Shows a generic icon beside a two-line text block. The accessibility label is fixed, whatever
 * icon is passed.
 */
@Composable
fun CommonReportDataViewer(
    modifier: Modifier = Modifier,
    icon: ImageVector,
    title: String,
    subtitle: String,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = icon,
            contentDescription = "info icon",
        )
        // weight(1f) lets the text column take all width left beside the icon, and the end padding
        // keeps text 15dp from the card edge.
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(start = 15.dp, end = 15.dp),
        ) {
            Text(
                text = title,
                fontSize = 12.sp,
                color = colorResource(id = R.color.textPrimary),
            )
            Spacer(modifier = Modifier.height(5.dp))
            // The subtitle stops at two lines with an ellipsis. The title above has no limit.
            Text(
                text = subtitle,
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                color = colorResource(id = R.color.textPrimary),
            )
        }
    }
}

/**
 * Shows a label, a weighted progress bar and a count such as "3" and "12" formatted through
 * progress_of_small.
 */
@Composable
fun ProgramProgressView(
    modifier: Modifier = Modifier,
    report: RemoteReport,
) {
    // Dividing as Float keeps the fraction: 3 of 12 gives 0.25 rather than integer 0. The value is
    // not clamped. A zero totalRequireReport gives Infinity or NaN under Float rules instead of
    // throwing.
    val progress: Float = report.totalReport.toFloat() / report.totalRequireReport
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(id = R.string.column_value_progress),
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold,
            color = Color.Black,
        )
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(top = 5.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the bar the row width left after the count text, so the bar shrinks
            // as the count gets longer.
            LaporLinearProgressIndicator(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .height(15.dp),
                progress = progress,
                progressColor = colorResource(id = R.color.iconTint),
                backgroundColor = colorResource(id = R.color.track_grey),
            )
            // The format arguments go in the order done, then required, which is the order the
            // progress_of_small resource receives them in.
            Text(
                modifier = Modifier.padding(start = 5.dp),
                text =
                    stringResource(
                        id = R.string.progress_of_small,
                        report.totalReport,
                        report.totalRequireReport,
                    ),
                color = colorResource(id = R.color.iconTint),
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }
    }
}
