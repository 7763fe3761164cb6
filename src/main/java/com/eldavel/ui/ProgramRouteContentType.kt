package com.eldavel.ui

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import com.eldavel.entity.ProgramRoute

// Lets every route item take the whole grid line.
internal object ProgramRouteContentType: (LazyGridItemSpanScope, Int, ProgramRoute) -> GridItemSpan {
    /**
     * Index and item are ignored, so every route spans the full line.
     */
    override fun invoke(scope: LazyGridItemSpanScope, index: Int, item: ProgramRoute): GridItemSpan {
        return GridItemSpan(scope.maxLineSpan)
    }
}
