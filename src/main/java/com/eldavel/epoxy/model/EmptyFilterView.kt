/*
 * Shows a fixed layout for a map filter that has no matches; it takes no attributes.
 */
package com.eldavel.epoxy.model

import com.airbnb.epoxy.EpoxyModelClass
import com.eldavel.R
import com.eldavel.databinding.ModelEmptyMapFilterBinding

@EpoxyModelClass
abstract class EmptyFilterView : ViewBindingEpoxyModelWithHolder<ModelEmptyMapFilterBinding>() {

    override fun getDefaultLayout() = R.layout.model_empty_map_filter

    override fun ModelEmptyMapFilterBinding.bind() {
    }
}
