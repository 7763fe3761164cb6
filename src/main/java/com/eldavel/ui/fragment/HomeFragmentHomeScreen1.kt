/*
 * Scrolls the home list back to its first item when scrollState asks for it, then clears that
 * request in homeViewModel.
 */
package com.eldavel.ui.fragment

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State

internal suspend fun HomeFragment.homeScreenScroll(listState : LazyListState, scrollState: State<Boolean>) {
    if (scrollState.value) {
        listState.animateScrollToItem(0)
        homeViewModel.setScrollState(false)
    }
}
