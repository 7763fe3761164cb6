/*
 * Lazy-list item that renders the year options through the fragment's DateFilterItem. Each tap
 * goes to FilterContentYearItemClick, so the selected entry reaches the fragment's listener.
 */
package com.eldavel.ui.dialog

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.eldavel.entity.CommonFilterItem

class FilterContentYearItems(
    private val fragment: SearchFilterFragment,
    private val year: List<CommonFilterItem>,
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(item: LazyItemScope) {
        fragment.DateFilterItem(
            commonFilterItem = year,
            onItemClick = FilterContentYearItemClick(fragment)
        )
    }
}
