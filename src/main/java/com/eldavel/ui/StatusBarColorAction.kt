/*
 * Each call sets the status bar to the color returned by A0_2.b.f(), with dark icons.
 */
package com.eldavel.ui

import b1.A0_2
import com.google.accompanist.systemuicontroller.SystemUiController

class StatusBarColorAction(private val systemUiControl: SystemUiController): () -> Unit {

    override fun invoke() {
        systemUiControl.setStatusBarColor(
            color = A0_2.b.f(),
            darkIcons = true
        )
    }
}
