package com.eldavel.ui

/**
 * Singleton action that does nothing.
 */
internal object DetailDisasterEmptyAction : () -> Unit {
    /**
     * Has no effect, so this one instance can fill any slot that needs a () -> Unit.
     */
    override fun invoke() {
    }
}
