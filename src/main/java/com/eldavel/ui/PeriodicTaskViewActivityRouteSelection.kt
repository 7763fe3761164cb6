package com.eldavel.ui

import com.eldavel.entity.RemoteRoute
import com.eldavel.rest.body.EditPeriodicBody

internal class PeriodicTaskViewActivityRouteSelection(private val activity: PeriodicTaskViewActivity, private val route: RemoteRoute) : Function2<String, String, Unit> {
  override fun invoke(start: String, end: String) {
    // the type id becomes the text "null" when no menu is selected
    var body =
        EditPeriodicBody(activity.currentSelectedMenu?.typeId.toString(), activity.periodicId)
    // The route is fixed at construction; only the section bounds come from this callback.
    body.routeId = route.routeId
    body.sectionStart = start
    body.sectionEnd = end
    activity.editPeriodicDraft(body)
  }
}
