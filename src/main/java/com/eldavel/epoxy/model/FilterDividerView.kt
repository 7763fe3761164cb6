/*
 * Draws a fixed divider row from R.layout.model_filter_divider, with no attributes and an empty
 * bind.
 */
package com.eldavel.epoxy.model

import com.airbnb.epoxy.EpoxyModelClass
import com.eldavel.R
import com.eldavel.databinding.ModelFilterDividerBinding

@EpoxyModelClass
abstract class FilterDividerView : ViewBindingEpoxyModelWithHolder<ModelFilterDividerBinding>() {
    override fun ModelFilterDividerBinding.bind() {}

    override fun getDefaultLayout(): Int = R.layout.model_filter_divider
}
