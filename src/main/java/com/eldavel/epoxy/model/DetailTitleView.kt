/*
 * Renders a title block on a detail screen from Epoxy attributes: a colored container, a title, an
 * optional subtitle, an optional error line and an optional underlined button text. Each attribute
 * feeds one view in bind(). The subtitle, error and button views have their visibility set on
 * every bind, so a recycled row does not keep those states from the model it showed before. Colors
 * are stored as resource ids and resolved through ContextCompat only at bind time.
 */
package com.eldavel.epoxy.model

import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.eldavel.R
import com.eldavel.databinding.ModelDetailTitleBinding
import com.eldavel.util.applyUnderline

@EpoxyModelClass(layout = R.layout.model_detail_title)
abstract class DetailTitleView : ViewBindingEpoxyModelWithHolder<ModelDetailTitleBinding>() {

    @EpoxyAttribute
    @ColorRes
    var backgroundColor: Int = R.color.white

    @EpoxyAttribute
    var title: CharSequence? = null

    @EpoxyAttribute
    var spannable: Boolean = false

    @EpoxyAttribute
    @ColorRes
    var textColor: Int = R.color.black

    @EpoxyAttribute
    @ColorRes
    var subtitleColor: Int = R.color.black

    @EpoxyAttribute
    var subtitle: String? = null

    @EpoxyAttribute
    var showErrorText: Boolean = false

    @EpoxyAttribute
    var errorText: String? = null

    @EpoxyAttribute
    var showButton: Boolean = false

    @EpoxyAttribute
    var textButton: String? = null

    @EpoxyAttribute
    var buttonAction: () -> Unit = {}

    override fun ModelDetailTitleBinding.bind() {
        val binding = this
        binding.apply {
            val context = root.context

            titleContainer.setBackgroundColor(ContextCompat.getColor(context, backgroundColor))

            titleTextView.apply {
                // When spannable is set, BufferType.SPANNABLE makes the view keep its text as a
                // Spannable, so spans can be added to it later. Otherwise the plain text setter is
                // used.
                if (spannable) setText(title, TextView.BufferType.SPANNABLE)
                else text = title
                setTextColor(ContextCompat.getColor(context, textColor))
            }

            subtitleTextView.apply {
                // Visibility depends only on null. An empty string still shows an empty subtitle
                // row.
                isVisible = subtitle != null
                text = subtitle
                setTextColor(ContextCompat.getColor(context, subtitleColor))
            }

            errorTextView.apply {
                isVisible = showErrorText
                text = errorText
            }

            historyTextView.apply {
                isVisible = showButton

                // The listener is installed even while the view is hidden, and it calls this
                // model's buttonAction only when a click happens.
                setOnClickListener { buttonAction() }

                // Text is set only while the button is shown. When it is hidden, the view keeps
                // its old text, but that text cannot be seen.
                if (showButton) historyTextView.applyUnderline(textButton)
            }


        }
    }

    override fun getDefaultLayout(): Int = R.layout.model_detail_title
}
