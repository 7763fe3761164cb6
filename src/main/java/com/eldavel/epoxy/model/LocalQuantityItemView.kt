/*
 * Shows one Quantity as a titled card that holds a nested Epoxy list and an optional delete link.
 * On every bind a new LocalQuantityItemController is built and given the whole Quantity as its
 * data, and that controller drives the nested list.
 */
package com.eldavel.epoxy.model

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.eldavel.R
import com.eldavel.databinding.ModelLocalQuantityItemBinding
import com.eldavel.entity.Quantity
import com.eldavel.epoxy.controller.LocalQuantityItemController

@EpoxyModelClass(layout = R.layout.model_local_quantity_item)
abstract class LocalQuantityItemView : ViewBindingEpoxyModelWithHolder<ModelLocalQuantityItemBinding>() {

    @EpoxyAttribute
    var quantity: Quantity? = null

    @EpoxyAttribute
    var listener: (() -> Unit)? = null

    @EpoxyAttribute
    var allowDelete: Boolean = false

    override fun ModelLocalQuantityItemBinding.bind() {
        val binding = this
        val context = binding.root.context

        // Inside apply, this is the Quantity, so typeName and setData(this) both refer to it. If
        // quantity is null, the bind sets nothing.
        quantity?.apply {
            binding.listItemTextView.text = typeName
            val controller = LocalQuantityItemController(context)
            controller.setData(this)
            val recyclerView = binding.quantityRecyclerView
            val layoutManager = LinearLayoutManager(context)
            recyclerView.setController(controller)
            recyclerView.layoutManager = layoutManager

            with(binding.deleteTextView) {
                visibility = if (allowDelete) View.VISIBLE else View.GONE
                setOnClickListener {
                    // The listener receives no argument, so the caller must know which quantity it
                    // was attached to.
                    listener?.invoke()
                }
            }
        }
    }

    override fun getDefaultLayout(): Int = R.layout.model_local_quantity_item
}
