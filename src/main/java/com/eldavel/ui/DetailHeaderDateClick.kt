/*
 * Callback that forwards each invocation straight to the wrapped onDateClick function.
 */
package com.eldavel.ui

internal class DetailHeaderDateClick(
    private val onDateClick: Function0<Unit>
) : Function0<Unit> {
    override fun invoke() {
        onDateClick()
    }
}
