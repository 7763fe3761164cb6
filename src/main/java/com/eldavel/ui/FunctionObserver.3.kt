/*
 * Adapts a one-argument function into a lifecycle Observer, passing each changed value to it.
 */
package com.eldavel.ui

import Db.Function1
import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter
import pb.Function

private class FunctionObserver<T>(private val function: Function1<T, Unit>) : Observer<T>,
	FunctionAdapter {
	override val functionDelegate: Function<*> get() {
		return function
	}
	override fun onChanged(value: T) {
		function.invoke(p1 = value)
	}
	/**
	 * Equality and hashCode both go by the wrapped function, so two adapters over one function
	 * compare equal.
	 */
	override fun equals(other: Any?): Boolean {
		return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
	}
	override fun hashCode(): Int {
		return this.functionDelegate.hashCode()
	}
}
