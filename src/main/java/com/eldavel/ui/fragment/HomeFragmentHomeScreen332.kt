/*
 * Lazy list item that draws the fragment's program and warning section, padded 20dp on the left
 * and right.
 */
package com.eldavel.ui.fragment

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class HomeFragmentHomeScreen332(
    private val fragment: HomeFragment,
    private val homeState: State<HomeUiModel>
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // Passes the sizes of programs and warningSites from homeState, then two click handlers:
        // one that opens the program view, and the shared object that posts an ActiveTabEvent.
        fragment.ProgramAndWarning(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, end = 20.dp),
            homeState.value.programs.size,
            homeState.value.warningSites.size,
            HomeFragmentHomeScreen3321(fragment),
            HomeFragmentHomeScreen3322
        )
    }
}
