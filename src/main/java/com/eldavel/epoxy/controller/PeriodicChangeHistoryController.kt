package com.eldavel.epoxy.controller

import com.airbnb.epoxy.AutoModel
import android.content.Context
import com.airbnb.epoxy.TypedEpoxyController
import com.eldavel.entity.PeriodicChangeHistory
import com.eldavel.epoxy.model.EmptyView_
import com.eldavel.epoxy.model.PeriodicChangeHistoryView_

class PeriodicChangeHistoryController(
    val context: Context
) : TypedEpoxyController<List<PeriodicChangeHistory>>() {

    /**
     * Set by epoxy (@AutoModel) before each build (a new instance every build).
     */
    @AutoModel lateinit var emptyView: EmptyView_

    override fun buildModels(histories: List<PeriodicChangeHistory>) {
        // Rows keyed by historyId; each build replaces the whole list, nothing carries over.
        histories.forEach {
            PeriodicChangeHistoryView_()
                .id(it.historyId)
                .changeHistory(it)
                .addTo(this)
        }

        // Empty state, shown only when there is no change history
        emptyView.title(context.getString(2131953025))
            .subTitle(context.getString(2131953027))
            .withIcon(true)
            .icon(2131231400)
            .addIf(histories.isEmpty(), this)
    }
}
