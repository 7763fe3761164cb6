package com.eldavel.ui

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

// Lets the item take the whole grid line.
internal object ProgramRouteSecondaryKey: (LazyGridItemSpanScope) -> GridItemSpan {
    /**
     * Spanning maxLineSpan gives full width whatever column count the grid has.
     */
    override fun invoke(item: LazyGridItemSpanScope): GridItemSpan {
        return GridItemSpan(item.maxLineSpan)
    }
}
