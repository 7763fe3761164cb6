/*
 * Builds the click handler that opens the state selection sheet. The filter is read at click time
 * rather than when the handler is built, so the sheet lists the latest states, or none.
 */
package com.eldavel.ui

import androidx.compose.runtime.MutableState
import com.eldavel.R
import com.eldavel.entity.ReportStatisticFilter

internal fun MofStatisticActivity.statisticScreenStateAction(filterResponse: MutableState<ReportStatisticFilter?>): () -> Unit =
    {
        openSheet(
            MofStatisticActivity.MofFilterType.STATE,
            getString(R.string.select_state),
            filterResponse.value?.states ?: emptyList()
        )
    }
