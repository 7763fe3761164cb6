/*
 * Text-change callback that ignores its input; the single INSTANCE is shared wherever it is used.
 */
package com.eldavel.ui

internal class RouteInputFieldNoOp : Function1<String, Unit> {
    override fun invoke(p1: String) {}

    companion object {
        @JvmField
        val INSTANCE = RouteInputFieldNoOp()
    }
}
