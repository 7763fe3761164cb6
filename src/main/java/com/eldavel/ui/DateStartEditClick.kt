package com.eldavel.ui

/**
 * Click handler that requests editing of the start date.
 */
internal class DateStartEditClick(
    private val onEditClicked: (DetailDisasterActivity.DateMode) -> Unit
) : () -> Unit {
    /**
     * Always passes DateMode.Start, so one shared callback can tell which date to edit.
     */
    override fun invoke() {
        onEditClicked(DetailDisasterActivity.DateMode.Start)
    }
}
