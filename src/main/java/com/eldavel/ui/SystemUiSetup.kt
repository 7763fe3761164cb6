package com.eldavel.ui

import Y4.b_2
import Y4.c_2
import b1.A0_2

/**
 * Applies the system UI color through the given controller.
 */
internal class SystemUiSetup(
    private val systemUiControl: c_2
) : () -> Unit {
    /**
     * Takes no arguments and holds only the controller, so it can run wherever a () -> Unit is
     * expected.
     */
    override fun invoke() {
        b_2.b(systemUiControl, A0_2.b.f(), false)
    }
}
