package com.eldavel.camera.helpers

import android.content.res.Resources

import com.eldavel.R

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * A date three weeks or more before now gets the full month name in the device locale. Other
 * dates get one of the string-resource labels.
 */
internal fun Resources.getDateDifference(calendar: Calendar): String {
    val time = calendar.time

    // Cutoffs keep the current time of day. "Seven days ago" means exactly 7 × 24 h before now, not
    // since midnight.
    val threeWeeksAgoCalendar = Calendar.getInstance()
    threeWeeksAgoCalendar.add(Calendar.DAY_OF_MONTH, -21)
    val twoWeeksAgoCalendar = Calendar.getInstance()
    twoWeeksAgoCalendar.add(Calendar.DAY_OF_MONTH, -14)

    val sevenDaysAgoCalendar = Calendar.getInstance()
    sevenDaysAgoCalendar.add(Calendar.DAY_OF_MONTH, -7)
    return if (calendar.before(threeWeeksAgoCalendar)) {
        val monthFormat = SimpleDateFormat("MMMM", Locale.getDefault())
        monthFormat.format(time)
    } else if (calendar.after(threeWeeksAgoCalendar) && calendar.before(twoWeeksAgoCalendar)) {
        getString(R.string.two_week_ago)
    } else if (calendar.after(twoWeeksAgoCalendar) && calendar.before(sevenDaysAgoCalendar)) {
        getString(R.string.last_week)
    } else getString(R.string.earlier_this_week)
}
