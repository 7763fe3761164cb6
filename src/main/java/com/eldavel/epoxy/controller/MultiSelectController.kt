/*
 * Builds one selectable row per item. A row's change callback writes the new checked state into
 * the item before passing that same item to listener.
 */
package com.eldavel.epoxy.controller

import com.airbnb.epoxy.TypedEpoxyController
import com.eldavel.entity.BaseMultiSelectionItem
import com.eldavel.epoxy.model.MultiSelectionView_
import java.util.UUID

class MultiSelectController(
        val listener: (BaseMultiSelectionItem) -> Unit = {}
) : TypedEpoxyController<List<BaseMultiSelectionItem>>() {

    override fun buildModels(items: List<BaseMultiSelectionItem>) {
        items.forEach { item ->
            val uniqueId = UUID.randomUUID().toString() + item.uniqueId
            MultiSelectionView_().id(uniqueId)
                    .item(item)
                    .itemListener { changedItem ->
                        item.setSelectedItem(changedItem.checked)
                        listener(item)
                    }
                    .addTo(this)
        }
    }

}
