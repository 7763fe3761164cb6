/*
 * Shows a BaseMultiSelectionItem as a labelled checkbox. Each checked change is written back into
 * the item and then reported to itemListener. bind sets the state and the listener, and unbind
 * detaches the listener.
 */
package com.eldavel.epoxy.model

import android.annotation.SuppressLint
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.eldavel.R
import com.eldavel.databinding.ModelMultiSelectionBinding
import com.eldavel.entity.BaseMultiSelectionItem

@EpoxyModelClass
@SuppressLint("SetTextI18n")
abstract class MultiSelectionView :
    ViewBindingEpoxyModelWithHolder<ModelMultiSelectionBinding>() {

    @EpoxyAttribute
    var item: BaseMultiSelectionItem? = null

    @EpoxyAttribute
    var itemListener: (BaseMultiSelectionItem) -> Unit = {}

    override fun getDefaultLayout(): Int {
        return R.layout.model_multi_selection
    }

    override fun ModelMultiSelectionBinding.bind() {
        item?.let { item ->
            checkbox.run {

                text = item.title

                // Restoring the saved state here does not count as a user change. unbind has
                // already removed the old listener, and the new one is attached only after this
                // line.
                isChecked = item.checked

                setOnCheckedChangeListener { _, isChecked ->
                    item.setSelectedItem(isChecked)
                    itemListener.invoke(item)
                }
            }
        }
    }

    override fun ModelMultiSelectionBinding.unbind() {
        checkbox.setOnCheckedChangeListener(null)
    }

}
