package com.eldavel.epoxy.controller

import com.airbnb.epoxy.AutoModel
import com.airbnb.epoxy.TypedEpoxyController
import com.eldavel.entity.Tools
import com.eldavel.epoxy.listener.ToolsListener
import com.eldavel.epoxy.model.ToolsTitleView_
import com.eldavel.epoxy.model.ToolsView_

class ToolsController(itemListener: ToolsListener) :
    TypedEpoxyController<List<Tools>>() {

    private var itemListener: ToolsListener? = itemListener
    @AutoModel lateinit var titleView: ToolsTitleView_

    override fun buildModels(tools: List<Tools>) {
        // The title row always comes first and is added even for an empty list, so titleView is
        // set by epoxy (@AutoModel) before each build.
        titleView.addTo(this)
        for (tool in tools) {
            // Rows are keyed by toolId, so each tool needs a distinct id for Epoxy to diff the
            // list.
            ToolsView_(itemListener)
                .id(tool.toolId)
                .tools(tool)
                .addTo(this)
        }
    }
}
