/*
 * Adapts a Kotlin function that takes a nullable value into a LiveData Observer, passing each
 * onChanged value to it, with equality and hashing taken from the wrapped function.
 */
package com.eldavel.ui

internal class InspectionReportActivitySamObserver(private val function: kotlin.Function1<kotlin.Any?, kotlin.Unit>) : androidx.lifecycle.Observer<kotlin.Any?>, kotlin.jvm.internal.FunctionAdapter {
    public override val functionDelegate: kotlin.Function<*>
        get() = function



    public override fun equals(other: kotlin.Any?): kotlin.Boolean {
        // Matches any Observer that is also a FunctionAdapter with an equal delegate, which keeps
        // it consistent with hashCode below.
        return (other != null && (other is androidx.lifecycle.Observer<*>) && (other is kotlin.jvm.internal.FunctionAdapter) && ((functionDelegate == (other as kotlin.jvm.internal.FunctionAdapter).functionDelegate)))
    }




    public override fun hashCode(): kotlin.Int {
        return functionDelegate.hashCode()
    }



    public override fun onChanged(value: kotlin.Any?): kotlin.Unit {
        return function.invoke(value)
    }
}
