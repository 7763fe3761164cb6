/*
 * Builds one R02QuantityView per quantity item, each constructed with viewMode (8 by default). A
 * click reports the item together with its position in the list.
 */
package com.eldavel.epoxy.controller

import com.airbnb.epoxy.TypedEpoxyController
import com.eldavel.entity.R02QuantityItem
import com.eldavel.epoxy.listener.R02QuantityListener
import com.eldavel.epoxy.model.R02QuantityView_
import java.util.UUID

class R02QuantityController (
    private val viewMode: Int = 8,
    private val itemListener: R02QuantityListener
) : TypedEpoxyController<List<R02QuantityItem>>() {
    override fun buildModels(quantityItems: List<R02QuantityItem>) {
        // The id adds a random UUID to itemId, so the same item gets a different id on every
        // build.
        quantityItems.forEachIndexed { index, item ->
            R02QuantityView_(viewMode)
                .id(item.itemId + UUID.randomUUID().toString())
                .quantityItem(item)
                .itemListener { itemListener.onQuantityClicked(item, index) }
                .addTo(this)
        }
    }
}
