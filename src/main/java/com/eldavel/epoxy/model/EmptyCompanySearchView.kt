/*
 * Shows a fixed layout for an empty company search result, with no data or actions to bind.
 */
package com.eldavel.epoxy.model

import com.airbnb.epoxy.EpoxyModelClass
import com.eldavel.R
import com.eldavel.databinding.ModelEmptyCompanySearchBinding

@EpoxyModelClass
abstract class EmptyCompanySearchView :
    ViewBindingEpoxyModelWithHolder<ModelEmptyCompanySearchBinding>() {

    override fun getDefaultLayout() = R.layout.model_empty_company_search

    /**
     * Nothing is set here because the layout holds only static content.
     */
    override fun ModelEmptyCompanySearchBinding.bind() {
    }
}
