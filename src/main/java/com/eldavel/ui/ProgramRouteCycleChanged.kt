/*
 * Forwards a cycle toggle for the route at index to the view model, then revalidates.
 */
package com.eldavel.ui

internal class ProgramRouteCycleChanged(
    private val activity: ProgramRouteFormActivity,
    private val index: Int
) : (Boolean) -> Unit {
    override fun invoke(cycle: Boolean) {
        activity.programViewModel.updateProgramCycle(
            index,
            cycle
        )
        activity.validateData()
    }
}
