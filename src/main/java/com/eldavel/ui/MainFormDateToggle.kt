/*
 * Keeps the activity's selectedDate collection in step with one calendar item's toggle, then has
 * the activity revalidate the form.
 */
package com.eldavel.ui

import com.eldavel.entity.CalendarItem

internal class MainFormDateToggle(
    private val activity: ProgramRouteFormActivity,
    private val item: CalendarItem
) : Function1<Boolean, Unit> {
    override fun invoke(isSelected: Boolean) {
        if (isSelected) {
            activity.selectedDate.add(item)
        } else {
            activity.selectedDate.remove(item)
        }
        // Runs after both add and remove, so validation sees the updated selection.
        activity.validateData()
    }
}
