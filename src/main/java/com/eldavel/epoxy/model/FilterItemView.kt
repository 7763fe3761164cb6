/*
 * Shows one selectable filter row with a radio button checked from selected and a title. A tap
 * anywhere on the row runs viewAction.
 */
package com.eldavel.epoxy.model

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.eldavel.R
import com.eldavel.databinding.ModelFilterItemBinding

@EpoxyModelClass
abstract class FilterItemView : ViewBindingEpoxyModelWithHolder<ModelFilterItemBinding>() {

    @EpoxyAttribute
    var title: String? = null

    @EpoxyAttribute
    var selected: Boolean = false

    @EpoxyAttribute
    var viewAction: () -> Unit = {}

    override fun ModelFilterItemBinding.bind() {
        // The checked state is set from selected on each bind, and the row's click listener does
        // not change it.
        selectRadioButton.isChecked = selected
        titleTextView.text = title
        itemContainer.setOnClickListener {
            viewAction.invoke()
        }
    }

    override fun getDefaultLayout(): Int = R.layout.model_filter_item
}
