/*
 * Wraps a one-argument function as a lifecycle Observer that forwards each changed value to that
 * function.
 */
package com.eldavel.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override val functionDelegate: Function<*> get() = function

    /**
     * Two wrappers count as equal when they expose the same delegate, and hashCode hashes that
     * delegate to match.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
