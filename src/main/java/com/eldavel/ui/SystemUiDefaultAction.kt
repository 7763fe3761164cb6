/*
 * A no-argument callback that calls a helper with the held controller and fixed arguments each
 * time.
 */
package com.eldavel.ui

import Y4.c_2
import Y4.b_2
import b1.A0_2

internal class SystemUiDefaultAction(systemUiController: c_2) : () -> Unit {
    private val systemUiControl: c_2 = systemUiController
    override fun invoke() {
        b_2.b(systemUiControl, A0_2.b.f(), true, null, 4, null)
    }
}
