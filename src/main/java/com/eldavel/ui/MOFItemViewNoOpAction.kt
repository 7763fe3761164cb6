/*
 * Singleton () -> Unit whose invoke has no effect, for callers needing a callback.
 */
package com.eldavel.ui

object MOFItemViewNoOpAction : () -> Unit {
    override fun invoke() {}
}
