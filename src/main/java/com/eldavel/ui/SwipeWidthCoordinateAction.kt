/*
 * A one-argument callback that, on each call, derives a float from the coordinate through the held
 * density object and writes it into the shared width state.
 */
package com.eldavel.ui

import M1.e_2
import androidx.compose.runtime.MutableState
import r1.t_2

internal class SwipeWidthCoordinateAction(densityValue: e_2, swipeWidthState: MutableState<Float>) :
    (t_2) -> Unit {
    private val density: e_2 = densityValue
    private val swipeWidth: MutableState<Float> = swipeWidthState
    override fun invoke(coordinate: t_2) {
        // store the measured width converted with the current density
        swipeWidth.value = density.w(M1.t_2.g(coordinate.a()))
    }
}
