/*
 * Binds a title and subtitle into two text views with no other logic. A null value goes straight
 * to the view, which then shows no text on that line.
 */
package com.eldavel.epoxy.model

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.eldavel.R
import com.eldavel.databinding.ModelTitleQuantityHistoryBinding

@EpoxyModelClass
abstract class TitleQuantityHistoryView : ViewBindingEpoxyModelWithHolder<ModelTitleQuantityHistoryBinding>() {
    @EpoxyAttribute
    var title: String? = null

    @EpoxyAttribute
    var subTitle: String? = null

    override fun ModelTitleQuantityHistoryBinding.bind() {
        val binding = this
        binding.titleTextView.text = title
        binding.subTitleTextView.text = subTitle
    }

    override fun getDefaultLayout(): Int = R.layout.model_title_quantity_history
}
