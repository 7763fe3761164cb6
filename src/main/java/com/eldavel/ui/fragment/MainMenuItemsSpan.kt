/*
 * Adapts a span function that takes an item into the grid's index-based span callback. It forwards
 * the span scope unchanged together with items[index], and the GridItemSpan it returns decides how
 * many columns the cell covers.
 */
package com.eldavel.ui.fragment

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

    class MainMenuItemsSpan(
        private val span: (LazyGridItemSpanScope, Any?) -> GridItemSpan,
        private val items: List<Any?>
    ) :
        (LazyGridItemSpanScope, Int) -> GridItemSpan {
        override fun invoke(
            scope: LazyGridItemSpanScope,
            index: Int
        ): GridItemSpan {
            return span(scope, items[index])
        }
    }
