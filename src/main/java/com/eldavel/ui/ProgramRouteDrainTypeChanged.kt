/*
 * Sends the drain type's new selected flag for the route at index, then revalidates the form.
 */
package com.eldavel.ui

internal class ProgramRouteDrainTypeChanged(
    private val activity: ProgramRouteFormActivity,
    private val index: Int
) : (Boolean, String) -> Unit {

    override fun invoke(selected: Boolean, type: String) {
        activity.programViewModel.updateProgramDrainType(index, selected, type)
        activity.validateData()
    }
}
