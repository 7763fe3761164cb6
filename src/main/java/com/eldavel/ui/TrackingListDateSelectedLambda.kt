/*
 * Applies a calendar pick to the activity's shared query param and then reloads.
 */
package com.eldavel.ui

import com.eldavel.entity.CalendarItem

// Lambda for date selection in DateFilterSection - extracted from TrackingListBodyContentLambda
internal class TrackingListDateSelectedLambda(
    private val activity: TrackingListActivity
) : Function1<CalendarItem, Unit> {
    override fun invoke(calendarItem: CalendarItem) {
        // Page resets to 1 so results start from the first page of the newly chosen month.
        activity.param.page = 1
        activity.param.month = calendarItem.month.toInt()
        activity.param.year = calendarItem.year
        activity.retrieveData()
    }
}
