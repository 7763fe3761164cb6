/*
 * Lazy-list item content that draws the fragment's divider with its default arguments and ignores
 * the item scope.
 */
package com.eldavel.ui.dialog

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class DividerContent(private val fragment: SearchFilterFragment) :
    @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        fragment.FilterDivider()
    }

}
