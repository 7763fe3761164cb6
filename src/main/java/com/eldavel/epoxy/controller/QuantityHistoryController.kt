/*
 * Shows a quantity edit history: for each entry, a title row with the formatted modified date and
 * the user's name, followed by one row per quantity it holds. When the list is empty, the Epoxy
 * auto model emptyView is shown instead, with a quantity icon and explanatory text.
 */
package com.eldavel.epoxy.controller

import com.airbnb.epoxy.AutoModel
import android.content.Context
import com.airbnb.epoxy.TypedEpoxyController
import com.eldavel.R
import com.eldavel.entity.RemoteQuantityHistory
import com.eldavel.epoxy.model.DividerView_
import com.eldavel.epoxy.model.EmptyView_
import com.eldavel.epoxy.model.RemoteQuantityItemView_
import com.eldavel.epoxy.model.TitleQuantityHistoryView_
import com.eldavel.util.Util
import java.util.Date
import java.util.UUID

class QuantityHistoryController(val context: Context) : TypedEpoxyController<List<RemoteQuantityHistory>>() {
    /**
     * Set by epoxy (@AutoModel) before each buildModels.
     */
    @AutoModel lateinit var emptyView: EmptyView_

    /**
     * Each call makes a new random UUID, so the divider's id differs on every build and Epoxy's
     * diff treats it as a new model.
     */
    private fun showDivider(
        name: String,
        show: Boolean = true,
        color: Int = R.color.dark_gray,
        space: Int = 16
    ) = DividerView_()
        .id("${UUID.randomUUID()}-$name")
        .color(color)
        .space(space)
        .addIf(show, this)

    override fun buildModels(items: List<RemoteQuantityHistory>) {
        items.forEachIndexed { index, remoteQuantityHistory ->
            val date = Util.simpleFormattedDate(Date(remoteQuantityHistory.modifiedDate))
            // A random id means each history header is treated as a new model on every build
            // rather than matched to the previous one.
            val title = "history-${UUID.randomUUID()}"

            TitleQuantityHistoryView_().id(title)
                .title(date)
                .subTitle(remoteQuantityHistory.userName)
                .addTo(this)

            remoteQuantityHistory.quantities.forEach {
                // Quantity rows use the quantity's own uuid, so they keep the same id across
                // builds.
                RemoteQuantityItemView_().id(it.uuid)
                    .quantity(it)
                    .addTo(this)
            }
        }

        // Added only for an empty list; with any entries, emptyView is left out of the build.
        emptyView
            .title(context.getString(R.string.av_recent_quantities_edits_title))
            .subTitle(context.getString(R.string.av_recent_quantities_edits_message))
            .withIcon(true)
            .icon(R.drawable.ic_quantity)
            .addIf(items.isEmpty(), this)
    }

}
