/*
 * When invoked, sets the status bar color to Color.f() and passes true for the dark-icons flag.
 */
package com.eldavel.ui

import androidx.compose.ui.graphics.Color
import com.google.accompanist.systemuicontroller.SystemUiController

class OnCreateSystemUiClick(
    private val systemUiControl: SystemUiController
) : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        systemUiControl.setStatusBarColor(Color.f(), true)
    }
}
