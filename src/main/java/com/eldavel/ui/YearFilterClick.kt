/*
 * Opens the filter sheet in YEAR mode with a localized title and the year options of the current
 * filter, read at tap time; before any filter is set, the list is empty.
 */
package com.eldavel.ui

import androidx.compose.runtime.MutableState
import com.eldavel.R
import com.eldavel.entity.ReportStatisticFilter
import kotlin.jvm.internal.Lambda

internal class YearFilterClick(
    private val activity: ReportStatisticActivity,
    private val filterDelegate: MutableState<ReportStatisticFilter?>
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        activity.openSheet(
            ReportStatisticActivity.SheetParam(
                WarningStatisticActivity.FilterType.YEAR,
                activity.getString(R.string.stat_filter_year),
                filterDelegate.value?.years ?: emptyList()
            )
        )
    }
}
