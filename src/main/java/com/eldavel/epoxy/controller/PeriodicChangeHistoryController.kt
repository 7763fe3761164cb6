package com.eldavel.epoxy.controller

import com.airbnb.epoxy.AutoModel
import android.content.Context
import com.airbnb.epoxy.TypedEpoxyController
import com.eldavel.R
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
        emptyView.title(context.getString(R.string.change_history_empty_title))
            .subTitle(context.getString(R.string.change_history_empty_subtitle))
            .withIcon(true)
            .icon(R.drawable.ic_empty_history)
            .addIf(histories.isEmpty(), this)
    }
}
