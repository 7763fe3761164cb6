/*
 * Lazy-list item content that draws the fragment's date filter row for a fixed list of dates.
 */
package com.eldavel.ui.dialog

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.eldavel.entity.CommonFilterItem

internal class DateItemContent(
    private val fragment: SearchFilterFragment,
    private val dates: List<CommonFilterItem>
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // A new selection callback is built on each composition; it holds only the fragment
        // reference.
        fragment.DateFilterItem(dates, CommonFilterItemSelection(fragment))
    }

}
