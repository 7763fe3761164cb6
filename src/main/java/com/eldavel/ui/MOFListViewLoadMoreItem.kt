/*
 * A lazy-list item that only calls the activity's LoadMoreView composable, holding the activity
 * for that single call.
 */
package com.eldavel.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class MOFListViewLoadMoreItem (
    private val activity : MaterialOrderSearchActivity
) : @Composable LazyItemScope.()->Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        activity.LoadMoreView()
    }

}
