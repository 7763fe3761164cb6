package com.eldavel.camera.helpers

import android.content.res.Resources

import com.eldavel.R

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * A date earlier than five days before now gets the full month name in the device locale. Other
 * dates get one of the string-resource labels.
 */
internal fun Resources.getDateDifference(calendar: Calendar): String {
    val time = calendar.time

    // Cutoffs keep the current time of day. "Five days ago" means exactly 5 × 24 h before now, not
    // since midnight.
    val fiveDaysAgoCalendar = Calendar.getInstance()
    fiveDaysAgoCalendar.add(Calendar.DAY_OF_MONTH, -5)
    val sevenDaysAgoCalendar = Calendar.getInstance()
    sevenDaysAgoCalendar.add(Calendar.DAY_OF_MONTH, -7)

    val twoDaysAgoCalendar = Calendar.getInstance()
    twoDaysAgoCalendar.add(Calendar.DAY_OF_MONTH, -2)
    return if (calendar.before(fiveDaysAgoCalendar)) {
        val monthFormat = SimpleDateFormat("MMMM", Locale.getDefault())
        monthFormat.format(time)
    } else if (calendar.after(fiveDaysAgoCalendar) && calendar.before(sevenDaysAgoCalendar)) {
        getString(R.string.last_week)
    } else if (calendar.after(sevenDaysAgoCalendar) && calendar.before(twoDaysAgoCalendar)) {
        getString(R.string.two_week_ago)
    } else getString(R.string.earlier_this_week)
}
