/*
 * Wraps the edit callback as a no-argument action passing DateMode.End.
 */
package com.eldavel.ui

internal class PeriodicDateSectionEditEnd(
    private val onEditClicked: (DetailDisasterActivity.DateMode) -> Unit
) : () -> Unit {
    override fun invoke() {
        onEditClicked(DetailDisasterActivity.DateMode.End)
    }
}
