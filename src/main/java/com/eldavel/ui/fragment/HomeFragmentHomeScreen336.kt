/*
 * Lazy list item that draws a TwoLineTextView, padded 20dp at the sides and 25dp below, whose
 * title and subtitle both depend on whether homeState's localReport is empty.
 */
package com.eldavel.ui.fragment

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.eldavel.R

internal class HomeFragmentHomeScreen336(
    private val fragment: HomeFragment,
    private val homeState: State<HomeUiModel>
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // Declared without a value and assigned once below; Kotlin allows this for a val as long
        // as every path assigns it before it is used.
        val subtitle: String
        val title: String =
            if (homeState.value.localReport.isEmpty()) {
                stringResource(R.string.string_left_subtitle)
            } else {
                stringResource(R.string.string_left_subtitle_empty)
            }
        // Uses the same emptiness test as the title, so both strings always come from the same
        // branch.
        subtitle = if (homeState.value.localReport.isEmpty()) {
            stringResource(R.string.txt_left_nothing)
        } else {
            stringResource(R.string.string_left_title_non_empty)
        }

        fragment.TwoLineTextView(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, end = 20.dp, bottom = 25.dp),
            title = title,
            subtitle = subtitle
        )
    }
}
