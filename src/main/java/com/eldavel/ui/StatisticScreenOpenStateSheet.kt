/*
 * Opens the state selection sheet when invoked as a () -> Unit, giving the STATE filter type, a
 * localized title and the filter's state options.
 */
package com.eldavel.ui

import androidx.compose.runtime.MutableState
import com.eldavel.R
import com.eldavel.entity.ReportStatisticFilter
import com.eldavel.ui.WarningStatisticActivity.FilterType
import com.eldavel.ui.WarningStatisticActivity.SheetParam

class StatisticScreenOpenStateSheet(
    private val activity: WarningStatisticActivity,
    private val filter: MutableState<ReportStatisticFilter?>
) : () -> Unit {
    override fun invoke() {
        // The options are read when tapped, and a null filter or states list gives the sheet an
        // empty list.
        activity.openSheet(
            SheetParam(
                FilterType.STATE ,
                activity.getString(R.string.negeri),
                filter.value?.states?: emptyList()
            )
        )
    }
}
