/*
 * Calls onLoadMore only when no load is running, the list is at its bottom and another page
 * exists; in any other case it does nothing.
 */
package com.eldavel.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

internal class TrackingListViewLoadMore(
    private val onLoadMore: () -> Unit,
    private val loading: MutableState<Boolean>,
    private val isAtBottom: State<Boolean>,
    private val hasNextPage: MutableState<Boolean>
) {
    @Suppress("RedundantSuspendModifier")
    suspend operator fun invoke() {
        if (!loading.value && isAtBottom.value && hasNextPage.value) {
            onLoadMore.invoke()
        }
    }
}
