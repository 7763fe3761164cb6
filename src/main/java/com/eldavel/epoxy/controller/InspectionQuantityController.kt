/*
 * Shows quantity rows that can be deleted, plus an empty-state row when there are none. It takes
 * two parallel lists: each row is drawn from quantities, but a delete is reported with the
 * inspection quantity at the same index.
 */
package com.eldavel.epoxy.controller

import com.airbnb.epoxy.AutoModel
import android.content.Context
import com.airbnb.epoxy.Typed2EpoxyController
import com.eldavel.R
import com.eldavel.entity.InspectionQuantity
import com.eldavel.entity.Quantity
import com.eldavel.epoxy.listener.InspectionQuantityListener
import com.eldavel.epoxy.model.EmptyView_
import com.eldavel.epoxy.model.LocalQuantityItemView_

class InspectionQuantityController(
    private val context: Context,
    private val itemListener: InspectionQuantityListener
):Typed2EpoxyController<List<InspectionQuantity>, List<Quantity>>(){
    /**
     * Set by epoxy (@AutoModel) before each build.
     */
    @AutoModel lateinit var emptyView: EmptyView_

    /**
     * insQuantities must be index-aligned with quantities and at least as long. When row i's
     * delete fires, get(i) runs and throws IndexOutOfBoundsException if the list is shorter.
     */
    override fun buildModels(insQuantities: List<InspectionQuantity>, quantities: List<Quantity>) {
        quantities.forEachIndexed { i,it->
            LocalQuantityItemView_()
                .id(it.uuid)
                .quantity(it)
                .allowDelete(true)
                .listener { itemListener.onDeleteQuantityClicked(insQuantities.get(i)) }
                .addTo(this)
        }

        // The placeholder is added only for an empty quantities list, so with zero quantities it
        // is the only row shown.
        emptyView
            .title(context.getString(R.string.no_info))
            .subTitle(context.getString(R.string.swipe_to_add_info))
            .withIcon(true)
            .icon(R.drawable.ic_comment)
            .addIf(quantities.isEmpty(), this)
    }
}
