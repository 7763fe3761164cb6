package com.eldavel.ui

/**
 * Click handler that requests editing of the end date.
 */
internal class DateEndEditClick(
    private val onEditClicked: (DetailDisasterActivity.DateMode) -> Unit
) : () -> Unit {
    /**
     * Always passes DateMode.End, so one shared callback can tell which date to edit.
     */
    override fun invoke() {
        onEditClicked(DetailDisasterActivity.DateMode.End)
    }
}
