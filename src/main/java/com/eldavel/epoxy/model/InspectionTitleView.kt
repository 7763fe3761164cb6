package com.eldavel.epoxy.model

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.eldavel.R
import com.eldavel.databinding.ModelInspectionTitleBinding

/**
 * Section header of the inspection search suggestions. A null title leaves the text empty.
 */
@EpoxyModelClass
abstract class InspectionTitleView : ViewBindingEpoxyModelWithHolder<ModelInspectionTitleBinding>() {

    @EpoxyAttribute
    var title: String? = null

    override fun ModelInspectionTitleBinding.bind() {
        titleTextView.text = title
    }

    override fun getDefaultLayout(): Int = R.layout.model_inspection_title
}
