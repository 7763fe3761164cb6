/*
 * Puts the text entered for a task menu into a draft edit as its work note, tagged with that
 * menu's type id.
 */
package com.eldavel.ui

import com.eldavel.entity.PeriodicTaskMenu
import com.eldavel.rest.body.EditPeriodicBody

internal class PeriodicTaskViewActivityOnMenuClicked(private val taskMenu: PeriodicTaskMenu, private val activity: PeriodicTaskViewActivity) : Function1<String, Unit> {
  override fun invoke(filledText: String) {
    var body = EditPeriodicBody(
        taskMenu.typeId, activity.periodicId, workNote = filledText)
    activity.editPeriodicDraft(body)
  }
}
