// Stand-in for CalendarDateRangePicker (CalendarListener), which no registry here serves.
package com.archit.calendardaterangepicker.customviews

import java.util.Calendar

/** Told by [DateRangeCalendarView] when the first date of a range is tapped, then when the last one is. */
interface CalendarListener {
    fun onFirstDateSelected(startDate: Calendar)
    fun onDateRangeSelected(startDate: Calendar, endDate: Calendar)
}
