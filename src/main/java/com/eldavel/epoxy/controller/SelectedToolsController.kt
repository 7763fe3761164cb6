/*
 * Shows each tool string as the key of a KeyValueView row, using its list position as the model
 * id.
 */
package com.eldavel.epoxy.controller

import com.airbnb.epoxy.TypedEpoxyController
import com.eldavel.epoxy.model.KeyValueView_

class SelectedToolsController : TypedEpoxyController<List<String>>() {
    override fun buildModels(tools: List<String>) {
        tools.onEachIndexed { index, item ->
            KeyValueView_(false, false)
                .id(index)
                .key(item)
                .addTo(this)
        }
    }
}
