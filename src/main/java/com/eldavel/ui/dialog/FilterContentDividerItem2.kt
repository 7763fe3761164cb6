/*
 * Draws the fragment's FilterDivider as a lazy-list item; its body matches
 * FilterContentDividerItem line for line.
 */
package com.eldavel.ui.dialog

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class FilterContentDividerItem2(
    private val fragment: SearchFilterFragment,
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(item: LazyItemScope) {
        fragment.FilterDivider()
    }
}
