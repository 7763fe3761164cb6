/*
 * Binds an empty-state row with an optional icon, title, subtitle and action button, each shown or
 * hidden by the model's attributes. Empty strings and false flags set their view to GONE, so the
 * view takes no space. When spannable is set, the subtitle is drawn through an ImageSpan so a
 * drawable sits inside the text.
 */
package com.eldavel.epoxy.model

import android.text.Spannable
import android.text.SpannableString
import android.text.style.DynamicDrawableSpan.ALIGN_BASELINE
import android.text.style.ImageSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.eldavel.R
import com.eldavel.databinding.ModelEmptyBinding

@EpoxyModelClass
abstract class EmptyView : ViewBindingEpoxyModelWithHolder<ModelEmptyBinding>() {

    @EpoxyAttribute
    var title = ""

    @EpoxyAttribute
    var subTitle = ""

    @EpoxyAttribute
    var spannableImage = 0

    @EpoxyAttribute
    var icon = 0

    @EpoxyAttribute
    var hasAction = false

    @EpoxyAttribute
    var withIcon = false

    @EpoxyAttribute
    var spannable = false

    @EpoxyAttribute
    var buttonText = ""

    @EpoxyAttribute
    var buttonAction = {}

    override fun ModelEmptyBinding.bind(){
        val context = root.context

        // The image view shows only when withIcon is true, and icon is used as a drawable resource
        // id.
        if(withIcon){
            image.visibility = View.VISIBLE
            image.setImageResource(icon)
        } else {
            image.visibility = View.GONE
        }

        emptyTextView.visibility =
            if(title.isEmpty()) View.GONE else View.VISIBLE
        emptyTextView.text = title

        if (subTitle.isNotEmpty()) {
            subtitleTextView.visibility = View.VISIBLE
            // spannableImage is a drawable resource id; the drawable is given fixed 48 by 48 pixel
            // bounds and aligned to the text baseline.
            if(spannable){
                // The first '#' in the subtitle is replaced by the drawable
                ContextCompat.getDrawable(context, spannableImage)?.let { icon ->
                    icon.setBounds(0, 0, 48, 48)
                    val imageEndSpan = ImageSpan(icon, ALIGN_BASELINE)
                    // For "Tap # to add", indexOf gives 4 and end is 5, so the span covers only
                    // the '#' character, which the image replaces on screen.
                    val startDrawable = subTitle.indexOf("#")
                    val end = startDrawable + 1
                    val mySpannable = SpannableString(subTitle)
                    mySpannable.setSpan(
                        imageEndSpan,
                        startDrawable,
                        end,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    subtitleTextView.setText(mySpannable)
                }
            }
            else{
                subtitleTextView.text = subTitle
            }
        } else {
            subtitleTextView.visibility = View.GONE
        }
        // The listener is set again on every bind, so a click runs the buttonAction of the model
        // bound last.
        if(hasAction){
            emptyActionButton.visibility = View.VISIBLE
            emptyActionButton.text = buttonText
            emptyActionButton.setOnClickListener { buttonAction.invoke() }
        } else {
            emptyActionButton.visibility = View.GONE
        }
    }

    override fun getDefaultLayout(): Int = R.layout.model_empty
}
