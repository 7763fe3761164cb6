/*
 * Sets the status bar to a transparent color and requests dark icons, which suit a light
 * background behind them.
 */
package com.eldavel.ui

import androidx.compose.ui.graphics.Color
import com.google.accompanist.systemuicontroller.SystemUiController

internal class SystemBarsAction(private val systemUiControl: SystemUiController) : () -> Unit {
    override fun invoke() {
        systemUiControl.setStatusBarColor(Color.Transparent, darkIcons = true)
    }
}
