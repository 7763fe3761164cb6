/*
 * Forwards each invocation to the wrapped onItemClick callback unchanged.
 */
package com.eldavel.ui.dialog

private class FilterItemClick2(val onItemClick: Function0<Unit>) : Function0<Unit> {
    override fun invoke(): Unit = onItemClick()
}
