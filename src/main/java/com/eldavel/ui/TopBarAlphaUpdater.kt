package com.eldavel.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableFloatState
import kotlinx.coroutines.CoroutineScope

// Sets the top bar alpha to the scrolled fraction of the content.
internal class TopBarAlphaUpdater(
    private val scrollState: ScrollState,
    private val topBarAlpha: MutableFloatState,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Scrolling 150 of a 600 maximum gives alpha 0.25; at the bottom it is 1.
        topBarAlpha.floatValue = scrollState.value.toFloat() / scrollState.maxValue.coerceAtLeast(1) + 0f
    }
}
