/*
 * Shared callback that does nothing, for slots that require a click handler.
 */
package com.eldavel.ui

object NoOpAction : (() -> Unit) {
    override fun invoke() {

    }
}
