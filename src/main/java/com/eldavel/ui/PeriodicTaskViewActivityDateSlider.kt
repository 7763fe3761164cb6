/*
 * Turns a date picked for one end of the work period into a draft edit of the activity's periodic
 * task. Start mode fills workStart, and any other mode fills workEnd under the "work_end" type.
 */
package com.eldavel.ui

import com.eldavel.rest.body.EditPeriodicBody
import com.eldavel.ui.DetailDisasterActivity.DateMode

internal class PeriodicTaskViewActivityDateSlider(private val mode: DateMode, private val activity: PeriodicTaskViewActivity) : Function1<Long, Unit> {
  override fun invoke(it: Long) {
    val type = when (mode) {
        DateMode.Start -> {
            "work_start"
        }
        else -> {
            "work_end"
        }
    }
    var body = EditPeriodicBody(type, activity.periodicId)
    when (mode) {
        DateMode.Start -> {
            body.workStart = it
        }
        else -> {
            body.workEnd = it
        }
    }
    activity.editPeriodicDraft(body)
  }
}
