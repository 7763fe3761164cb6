/*
 * Coroutine body that resets sizeState to defaultValue, using an empty string when it is null; for
 * example, null gives "" and "40" gives "40".
 */
package com.eldavel.ui

import H0.MutableState
import Nb.CoroutineScope

internal class RouteInputFieldDefault(
    private val defaultValue: String?,
    private val sizeState: MutableState<String>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val default = defaultValue ?: ""
        sizeState.value = default
    }
}
