/*
 * Shared do-nothing callback for slots that need a dismiss handler.
 */
package com.eldavel.ui

object NoOpDismissAction : (() -> Unit) {
    override fun invoke() {

    }
}
