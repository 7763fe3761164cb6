/*
 * Positioning callback that sets the grid height from a cell's measured width. The pixel width is
 * converted to dp, the gap is added, and the sum is multiplied by the row count. Example: 300 px
 * at density 3 is 100.dp; with a 24.dp gap and 2 rows the height becomes 248.dp.
 */
package com.eldavel.ui.fragment

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

    class MainMenuSectionLayout(
        private val density: Density,
        private val space: MutableState<Dp>,
        private val factor: MutableState<Int>,
        private val height: MutableState<Dp>
    ) : (LayoutCoordinates) -> Unit {
        override fun invoke(layout: LayoutCoordinates) {
            height.value =
                (density.run { layout.size.width.toDp() } + space.value) * factor.value
        }
    }
