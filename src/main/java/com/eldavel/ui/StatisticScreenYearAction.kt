/*
 * Works like the state action but for years: on click it opens the year sheet with the current
 * filter's years, or with an empty list.
 */
package com.eldavel.ui

import androidx.compose.runtime.MutableState
import com.eldavel.R
import com.eldavel.entity.ReportStatisticFilter

private fun MofStatisticActivity.statisticScreenYearAction(filterResponse: MutableState<ReportStatisticFilter?>): () -> Unit =
    {
        openSheet(
            MofStatisticActivity.MofFilterType.YEAR,
            getString(R.string.select_year),
            filterResponse.value?.years ?: emptyList()
        )
    }
