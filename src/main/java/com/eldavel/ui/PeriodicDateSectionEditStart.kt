/*
 * Wraps the edit callback as a no-argument action that passes DateMode.Start.
 */
package com.eldavel.ui

internal class PeriodicDateSectionEditStart(
    private val onEditClicked: (DetailDisasterActivity.DateMode) -> Unit
) : () -> Unit {
    override fun invoke() {
        onEditClicked(DetailDisasterActivity.DateMode.Start)
    }
}
