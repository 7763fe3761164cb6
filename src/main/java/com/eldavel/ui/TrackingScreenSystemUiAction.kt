/*
 * Zero-argument callback that calls b_2.b on the held systemUiControl with A0_2.b.f(), true and
 * fixed trailing arguments.
 */
package com.eldavel.ui

import Y4.b_2
import Y4.c_2
import b1.A0_2
import kotlin.jvm.internal.Lambda

internal class TrackingScreenSystemUiAction(
    private val systemUiControl: c_2
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        b_2.b(systemUiControl, A0_2.b.f(), true, null, 4, null)
    }
}
