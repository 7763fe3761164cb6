/*
 * Raises the shared loading-more flag and then calls the load callback. Nothing here clears the
 * flag.
 */
package com.eldavel.ui.fragment

import androidx.compose.runtime.MutableState

internal class WarningReportLoadMore(
    private val onLoadMore: () -> Unit,
    private val loadingMore: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        loadingMore.value = true
        onLoadMore()
    }
}
