/*
 * Lazy-list item content that draws the fragment's divider with a 20 dp argument, unlike
 * DividerContent, which uses the default.
 */
package com.eldavel.ui.dialog

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

internal class DividerItemContent(private val fragment: SearchFilterFragment) :
    @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        fragment.FilterDivider(20.dp)
    }

}
