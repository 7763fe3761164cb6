/*
 * Lazy list item that draws the fragment's instruction card, padded 20dp on the left, right and
 * top.
 */
package com.eldavel.ui.fragment

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class HomeFragmentHomeScreen331(
    private val fragment: HomeFragment,
    private val homeState: State<HomeUiModel>
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // The count is read from homeState.value during composition, so the card recomposes when
        // that state changes, and clicks go to onInstructionMenuClicked.
        fragment.InstructionCard(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, end = 20.dp, top = 20.dp, bottom = 15.dp),
            homeState.value.instructions.size,
            HomeFragmentHomeScreen3311(fragment)
        )
    }
}
