/*
 * Lists periodic maps with one row per entry, keyed by periodicId, and a row's click sends that
 * entry to listener. When the list is empty, a filter placeholder is shown instead.
 */
package com.eldavel.epoxy.controller

import com.airbnb.epoxy.TypedEpoxyController
import com.eldavel.entity.PeriodicMap
import com.eldavel.epoxy.listener.PeriodicMapListener
import com.eldavel.epoxy.model.EmptyFilterView_
import com.eldavel.epoxy.model.PeriodicMapView_

class PeriodicMapViewController(
    val listener: PeriodicMapListener
) : TypedEpoxyController<List<PeriodicMap>>() {

    override fun buildModels(list: List<PeriodicMap>) {
        list.forEach {
            PeriodicMapView_()
                .id(it.periodicId)
                .periodicMap(it)
                .viewAction { listener.onMapPeriodicClicked(it) }
                .addTo(this)
        }

        // The fixed id keeps this placeholder stable between builds.
        EmptyFilterView_()
            .id("empty-filter")
            .addIf(list.isEmpty(), this)
    }
}
