/*
 * Each value passed to onChanged goes straight to the wrapped function, and equality and hashing
 * both come from that function, so two wrappers around equal functions compare equal.
 */
package com.eldavel.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Adapts a Kotlin function to a LiveData Observer.
internal class CreateCompanyActivityKtSamAndroidxLifecycleObserver0(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override val functionDelegate: Function<*>
        get() = function

    override fun equals(other: Any?): Boolean {
        // Null, or any Observer that is not also a FunctionAdapter, gives false.
        return other is Observer<*> && other is FunctionAdapter &&
                functionDelegate == (other as FunctionAdapter).functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(p0: Any?) {
        function.invoke(p0)
    }
}
