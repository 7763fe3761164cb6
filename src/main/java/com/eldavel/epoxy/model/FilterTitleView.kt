package com.eldavel.epoxy.model

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.eldavel.R
import com.eldavel.databinding.ModelFilterTitleBinding

/**
 * Section header of the search filter list. A null title leaves the text empty.
 */
@EpoxyModelClass
abstract class FilterTitleView : ViewBindingEpoxyModelWithHolder<ModelFilterTitleBinding>() {

    @EpoxyAttribute
    var title: String? = null

    override fun ModelFilterTitleBinding.bind() {
        titleTextView.text = title
    }

    override fun getDefaultLayout(): Int = R.layout.model_filter_title
}
