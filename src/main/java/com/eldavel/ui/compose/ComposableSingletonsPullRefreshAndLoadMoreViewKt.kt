/*
 * Wraps LoadMoreView in a LazyItemScope lambda so it can be passed as an item to a lazy list.
 */
package com.eldavel.ui.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object ComposableSingletonsPullRefreshAndLoadMoreViewKt {
    // Footer item of the list
    @JvmField
    internal val lambda_1: @Composable LazyItemScope.() -> Unit = {
        LoadMoreView()
    }
}
