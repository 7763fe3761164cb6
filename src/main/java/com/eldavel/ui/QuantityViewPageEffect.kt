/*
 * Wraps page-change collection as a suspend function so it can run as a coroutine effect; the
 * scope argument is ignored, and collecting a snapshotFlow does not end until cancelled.
 */
package com.eldavel.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope

class QuantityViewPageEffect(private val pagerState: PagerState, private val onChange: (Int) -> Unit) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) =
        collectQuantityPage(pagerState, onChange)
}

// Forwards every page change of the pager to onChange.
suspend fun collectQuantityPage(pagerState: PagerState, onChange: (Int) -> Unit) {
    // snapshotFlow emits only when currentPage differs from its previous value.
    snapshotFlow { pagerState.currentPage }
        .collect(QuantityViewCollector(onChange))
}
