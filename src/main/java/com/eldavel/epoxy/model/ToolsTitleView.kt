/*
 * Shows the static content of its layout, and bind sets nothing because the model carries no
 * attributes.
 */
package com.eldavel.epoxy.model

import com.airbnb.epoxy.EpoxyModelClass
import com.eldavel.R
import com.eldavel.databinding.ModelToolsTitleBinding

@EpoxyModelClass
abstract class ToolsTitleView : ViewBindingEpoxyModelWithHolder<ModelToolsTitleBinding>() {
    override fun ModelToolsTitleBinding.bind() {
    }

    override fun getDefaultLayout(): Int = R.layout.model_tools_title
}
