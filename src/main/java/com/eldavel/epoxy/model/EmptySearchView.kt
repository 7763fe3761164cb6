/*
 * Shows a fixed layout for an empty search result; it has no attributes and binds nothing.
 */
package com.eldavel.epoxy.model

import com.airbnb.epoxy.EpoxyModelClass
import com.eldavel.R
import com.eldavel.databinding.ModelEmptySearchBinding

@EpoxyModelClass
abstract class EmptySearchView : ViewBindingEpoxyModelWithHolder<ModelEmptySearchBinding>() {
    override fun getDefaultLayout() = R.layout.model_empty_search

    override fun ModelEmptySearchBinding.bind() {
    }
}
