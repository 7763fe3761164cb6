/*
 * A single shared no-argument callback whose invoke does nothing at all.
 */
package com.eldavel.ui

object TrackingInfoSection1_1 : Function0<Unit> {
    override fun invoke() {
    }
}
