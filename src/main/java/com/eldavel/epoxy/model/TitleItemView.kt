/*
 * Binds a section header with a colored title, an optional subtitle and an optional chip that
 * calls buttonAction.
 */
package com.eldavel.epoxy.model

import android.view.View
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.eldavel.R
import com.eldavel.databinding.ModelTitleItemBinding

@EpoxyModelClass
abstract class TitleItemView : ViewBindingEpoxyModelWithHolder<ModelTitleItemBinding>() {
    @EpoxyAttribute
    var title: String? = null

    @EpoxyAttribute
    var subTitle: String? = null

    /**
     * Holds a color resource id, not a color value; bind resolves it through
     * ContextCompat.getColor.
     */
    @EpoxyAttribute
    var titleColor: Int = R.color.blue

    @EpoxyAttribute
    var showButton: Boolean = false

    @EpoxyAttribute
    var buttonAction: () -> Unit = {}

    override fun ModelTitleItemBinding.bind() {
        val binding = this
        val context = binding.root.context

        binding.titleTextView.text = title
        binding.titleTextView.setTextColor(ContextCompat.getColor(context, titleColor))
        // Only a null subtitle hides the view, so an empty string keeps it visible with no text.
        subTitle?.let {
            binding.subTitleTextView.visibility = View.VISIBLE
            binding.subTitleTextView.text = subTitle
        } ?: run {
            binding.subTitleTextView.visibility = View.GONE
        }

        binding.chipMonthly.visibility = if (showButton) View.VISIBLE else View.GONE
        // The listener is set even while the chip is hidden. A GONE view takes no taps, so it only
        // acts when showButton is true.
        binding.chipMonthly.setOnClickListener {
            buttonAction()
        }
    }

    override fun getDefaultLayout(): Int = R.layout.model_title_item
}
