/*
 * Action that sets the status bar colour to transparent through the given SystemUiController; the
 * true argument requests dark status bar icons.
 */
package com.eldavel.ui

import androidx.compose.ui.graphics.Color
import com.google.accompanist.systemuicontroller.SystemUiController

internal class ShowSystemBarsAction(
    private val systemUiControl: SystemUiController,
) : () -> Unit {
    override operator fun invoke() {
        systemUiControl.setStatusBarColor(Color.Transparent, true)
    }
}
