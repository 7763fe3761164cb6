/*
 * Lazy-list item content that draws the fragment's FilterDivider; the LazyItemScope receiver is
 * not read.
 */
package com.eldavel.ui.dialog

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class FilterContentDividerItem(
    private val fragment: SearchFilterFragment,
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(item: LazyItemScope) {
        fragment.FilterDivider()
    }
}
