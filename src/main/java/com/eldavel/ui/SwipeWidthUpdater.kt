/*
 * Layout callback that converts a node's measured pixel width to Dp using the given density and
 * stores it in shared state. For example, 300px at density 2.0 gives 150dp.
 */
package com.eldavel.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

class SwipeWidthUpdater(
    private val density: Density,
    private val swipeWidth: MutableState<Dp>,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinate: LayoutCoordinates) {
        val width = with(density) {
            coordinate.size.width.toDp()
        }
        swipeWidth.value = width
    }
}
