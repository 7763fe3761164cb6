/*
 * Lists locally held quantities as rows that can be deleted, and falls back to an empty-state
 * message with an icon when the list is empty. Delete requests go through the quantity listener.
 */
package com.eldavel.epoxy.controller

import com.airbnb.epoxy.AutoModel
import android.content.Context
import com.airbnb.epoxy.TypedEpoxyController
import com.eldavel.R
import com.eldavel.entity.Quantity
import com.eldavel.epoxy.listener.QuantityListener
import com.eldavel.epoxy.model.DividerView_
import com.eldavel.epoxy.model.EmptyView_
import com.eldavel.epoxy.model.LocalQuantityItemView_
import java.util.UUID

class LocalQuantityController(
    private val context: Context,
    private val itemListener: QuantityListener
): TypedEpoxyController<List<Quantity>>(){
    /**
     * Set by epoxy (@AutoModel) before each build.
     */
    @AutoModel lateinit var emptyView: EmptyView_

    private fun showDivider(isVisible: Boolean = true){
        DividerView_()
            .id(UUID.randomUUID().toString())
            .space(20)
            .color(R.color.border_gray)
            .addIf(isVisible, this)
    }

    override fun buildModels(quantities: List<Quantity>) {
        quantities.forEach {
            LocalQuantityItemView_()
                .id(it.uuid)
                .quantity(it)
                .allowDelete(true)
                .listener { itemListener.onDeleteQuantityClicked(it) }
                .addTo(this)
        }

        emptyView
            .title(context.getString(R.string.no_info))
            .subTitle(context.getString(R.string.swipe_to_add_info))
            .withIcon(true)
            .icon(R.drawable.ic_comment)
            .addIf(quantities.isEmpty(), this)
    }
}
