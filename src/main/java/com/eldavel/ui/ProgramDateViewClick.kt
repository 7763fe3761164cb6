/*
 * Flips the local selected state on click and reports the new value, so onItemClick receives true
 * after selecting and false after deselecting.
 */
package com.eldavel.ui

import H0.MutableState

internal class ProgramDateViewClick(
    private val onItemClick: Function1<Boolean, Unit>,
    private val selectedState: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        selectedState.value = !selectedState.value
        onItemClick(selectedState.value)
    }
}
