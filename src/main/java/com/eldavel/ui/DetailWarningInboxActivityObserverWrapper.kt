/*
 * Adapts a Kotlin function to a lifecycle Observer by forwarding each value to it. Equality and
 * hash code follow the wrapped function, so two wrappers around one function compare equal.
 */
package com.eldavel.ui

import androidx.lifecycle.Observer

internal class DetailWarningInboxActivityObserverWrapper(
    private val function: (Any?) -> Unit,
) : Observer<Any?>, kotlin.jvm.internal.FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        // Any other that is not both an Observer and a FunctionAdapter, null included, is unequal.
        if (other !is Observer<*> || other !is kotlin.jvm.internal.FunctionAdapter) {
            return false
        }
        return functionDelegate == other.functionDelegate
    }

    override val functionDelegate
        get() = function

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
