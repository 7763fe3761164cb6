/*
 * A shared action whose invocation does nothing, for any () -> Unit callback.
 */
package com.eldavel.ui

object MOFItemViewEmptyAction : () -> Unit {
    override fun invoke() {}
}
