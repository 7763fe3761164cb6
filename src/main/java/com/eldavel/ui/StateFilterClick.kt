/*
 * Opens the filter sheet in STATE mode with a localized title and the state options of the current
 * filter; before any filter is set, the sheet gets an empty list.
 */
package com.eldavel.ui

import androidx.compose.runtime.MutableState
import com.eldavel.R
import com.eldavel.entity.ReportStatisticFilter
import kotlin.jvm.internal.Lambda

internal class StateFilterClick(
    private val activity: ReportStatisticActivity,
    private val filterDelegate: MutableState<ReportStatisticFilter?>
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        activity.openSheet(
            ReportStatisticActivity.SheetParam(
                WarningStatisticActivity.FilterType.STATE,
                activity.getString(R.string.filter_state),
                filterDelegate.value?.states ?: emptyList()
            )
        )
    }
}
