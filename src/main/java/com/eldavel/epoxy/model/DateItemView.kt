/*
 * Epoxy model for one selectable date entry. It shows the text, picks the background drawable and
 * text color from the selected flag, and passes taps on the container to viewAction.
 */
package com.eldavel.epoxy.model

import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.eldavel.R
import com.eldavel.databinding.ModelDateItemBinding

@EpoxyModelClass
abstract class DateItemView : ViewBindingEpoxyModelWithHolder<ModelDateItemBinding>() {

    @EpoxyAttribute var text: String? = null
    @EpoxyAttribute var selected: Boolean = false
    /**
     * Defaults to a no-op, so a tap before a caller sets it does nothing.
     */
    @EpoxyAttribute var viewAction: () -> Unit = {}

    override fun ModelDateItemBinding.bind() {
        val binding = this
        with(binding) {
            dateTextView.text = text
            // Both branches set the background and the text color on every bind, so a recycled
            // view never keeps the other state.
            val selectable = if (selected) R.drawable.background_date_item_selected else R.drawable.background_date_item
            val textColor = if (selected) R.color.white else R.color.charcoal
            dateTextView.setTextColor(ContextCompat.getColor(root.context, textColor))
            dateTextView.setBackgroundResource(selectable)

            dateContainer.setOnClickListener { viewAction.invoke() }
        }
    }

    override fun getDefaultLayout(): Int = R.layout.model_date_item
}
