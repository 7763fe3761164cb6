/*
 * Maps each warning site to one NotifWarningSiteView_ row keyed by warningId, in list order.
 * Tapping a row passes that site to the action lambda given at construction. An empty list
 * produces no rows.
 */
package com.eldavel.epoxy.controller

import com.airbnb.epoxy.TypedEpoxyController
import com.eldavel.entity.WarningSite
import com.eldavel.epoxy.model.NotifWarningSiteView_

class WarningSiteController(
    val action: (WarningSite) -> Unit
) : TypedEpoxyController<List<WarningSite>>() {

    override fun buildModels(warningSites: List<WarningSite>) {
        for (warningSite in warningSites) {
            NotifWarningSiteView_()
                .id(warningSite.warningId)
                .warningSite(warningSite)
                .viewAction { action(warningSite) }
                .addTo(this)
        }
    }
}
