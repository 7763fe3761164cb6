/*
 * Turns a list of remote quantities into Epoxy rows keyed by typeId. Each row gets the shared
 * listener and the current allowDelete and editMode flags.
 */
package com.eldavel.epoxy.controller

import com.airbnb.epoxy.TypedEpoxyController
import com.eldavel.entity.RemoteQuantity
import com.eldavel.epoxy.listener.QuantityItemListener
import com.eldavel.epoxy.model.RemoteQuantityItemView_

class CommonQuantityController(
    val itemListener: QuantityItemListener,
    var allowDelete: Boolean = false,
    var editMode: Boolean = false
) : TypedEpoxyController<List<RemoteQuantity>>() {


    /**
     * The flags are read while models are built, so changing allowDelete or editMode affects the
     * rows only after the next setData.
     */
    override fun buildModels(quantities: List<RemoteQuantity>) {
        quantities.forEach {
            RemoteQuantityItemView_()
                .id(it.typeId)
                .quantity(it)
                .listener(itemListener)
                .allowDelete(allowDelete)
                .editMode(editMode)
                .addTo(this)
        }


    }


}
