/*
 * Sets the status bar to white with dark icons, so the icons stay readable against the light bar.
 */
package com.eldavel.ui

import androidx.compose.ui.graphics.Color
import com.google.accompanist.systemuicontroller.SystemUiController

class SystemBarColorAction(private val systemUiControl: SystemUiController) : (() -> Unit) {
    override fun invoke() {
        systemUiControl.setStatusBarColor(
            color = Color.White,
            darkIcons = true
        )
    }
}
