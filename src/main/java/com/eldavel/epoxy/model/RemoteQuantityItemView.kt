/*
 * Binds one RemoteQuantity into a card: its typeName becomes the heading, a nested vertical list
 * built by RemoteQuantityItemController shows the same entity, and edit and delete controls appear
 * according to editMode and allowDelete. Taps on those controls hand the bound entity back through
 * the optional listener.
 */
package com.eldavel.epoxy.model

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.TypedEpoxyController
import com.eldavel.R
import com.eldavel.databinding.ModelRemoteQuantityItemBinding
import com.eldavel.entity.RemoteQuantity
import com.eldavel.epoxy.controller.RemoteQuantityItemController
import com.eldavel.epoxy.listener.QuantityItemListener

@EpoxyModelClass
abstract class RemoteQuantityItemView :
    ViewBindingEpoxyModelWithHolder<ModelRemoteQuantityItemBinding>() {
    @EpoxyAttribute
    var quantity: RemoteQuantity? = null

    @EpoxyAttribute
    var editMode: Boolean = false

    @EpoxyAttribute
    var allowDelete: Boolean = false

    @EpoxyAttribute
    var listener : QuantityItemListener? = null

    @EpoxyAttribute
    var limitTheList = false

    @EpoxyAttribute
    var numberOfLimit: Int = 1

    override fun getDefaultLayout() = R.layout.model_remote_quantity_item

    override fun ModelRemoteQuantityItemBinding.bind() {
        val binding = this
        val context = binding.root.context
        // With no quantity set, bind stops here and every view keeps whatever an earlier bind left
        // in it.
        val data = quantity ?: return
        var controller: TypedEpoxyController<RemoteQuantity>? = null
        with(binding) {
            listItemTextView.text = data.typeName
            // A new controller is created and fed on every bind, so a recycled row's nested list
            // is rebuilt for this model's quantity instead of reusing the previous controller.
            controller = RemoteQuantityItemController(context)
            controller?.setData(data)
            quantityRecyclerView.apply {
                setController(controller!!)
                this.layoutManager = LinearLayoutManager(context)
            }

            editButton.apply {
                visibility = if (editMode) View.VISIBLE else View.GONE
                // The click passes the entity captured at bind time; with a null listener the tap
                // does nothing.
                setOnClickListener {
                    listener?.onEditClicked(data)
                }
            }

            with(deleteTextView){
                visibility = if (allowDelete) View.VISIBLE else View.GONE
                setOnClickListener {
                    listener?.onDeleteClicked(data)
                }
            }


        }
    }
}
