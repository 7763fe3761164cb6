/*
 * Opens the category selection sheet when invoked as a () -> Unit, giving the CATEGORY filter
 * type, a localized title and the type options from the shared filter.
 */
package com.eldavel.ui

import androidx.compose.runtime.MutableState
import com.eldavel.R
import com.eldavel.entity.ReportStatisticFilter
import com.eldavel.ui.WarningStatisticActivity.FilterType
import com.eldavel.ui.WarningStatisticActivity.SheetParam

class StatisticScreenOpenCategorySheet(
    private val activity: WarningStatisticActivity,
    private val filter: MutableState<ReportStatisticFilter?>
) : () -> Unit {
    override fun invoke() {
        // The filter is read at tap time, and a null filter or types list gives the sheet an empty
        // list.
        activity.openSheet(
            SheetParam(
                FilterType.CATEGORY ,
                activity.getString(R.string.jenis_kerusakan),
                filter.value?.types?: emptyList()
            )
        )
    }
}
