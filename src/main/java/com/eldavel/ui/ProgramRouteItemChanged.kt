/*
 * Stores edited text for the route item at index, then revalidates the form.
 */
package com.eldavel.ui

internal class ProgramRouteItemChanged(
    private val activity: ProgramRouteFormActivity,
    private val index: Int
) : (String) -> Unit {

    override fun invoke(value: String) {
        activity.programViewModel.updateProgramRouteItem(index, value)
        activity.validateData()
    }
}
