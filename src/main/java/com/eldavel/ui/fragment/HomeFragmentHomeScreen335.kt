/*
 * Lazy list item that draws the fragment's MainMenuSection at full width, adding no padding of its
 * own.
 */
package com.eldavel.ui.fragment

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class HomeFragmentHomeScreen335(
    private val fragment: HomeFragment
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        fragment.MainMenuSection(
            modifier = Modifier.fillMaxWidth()
        )
    }
}
