/*
 * Opens the year selection sheet when invoked as a () -> Unit, giving the YEAR filter type, a
 * localized title and the filter's year options.
 */
package com.eldavel.ui

import androidx.compose.runtime.MutableState
import com.eldavel.R
import com.eldavel.entity.ReportStatisticFilter
import com.eldavel.ui.WarningStatisticActivity.FilterType
import com.eldavel.ui.WarningStatisticActivity.SheetParam

class StatisticScreenOpenYearSheet(
    private val activity: WarningStatisticActivity,
    private val filter: MutableState<ReportStatisticFilter?>
) : () -> Unit {
    override fun invoke() {
        // The years are read when tapped, and a null filter or years list gives the sheet an empty
        // list.
        activity.openSheet(
            SheetParam(
                FilterType.YEAR ,
                activity.getString(R.string.tahun),
                filter.value?.years?: emptyList()
            )
        )
    }
}
