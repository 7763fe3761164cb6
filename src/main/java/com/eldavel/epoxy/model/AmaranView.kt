/*
 * Renders one Amaran entry: an avatar letter, the username, the message, a relative timestamp, and
 * optional action and checklist labels. The checklist becomes a numbered text block built in a
 * StringBuilder that belongs to the model instance. When amaran is null, bind changes nothing.
 */
package com.eldavel.epoxy.model

import android.graphics.Typeface
import android.text.format.DateUtils
import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.eldavel.R
import com.eldavel.databinding.ModelAmaranBinding
import com.eldavel.entity.Amaran

@EpoxyModelClass
abstract class AmaranView : ViewBindingEpoxyModelWithHolder<ModelAmaranBinding>() {

    @EpoxyAttribute var amaran: Amaran? = null

    /**
     * Kept as a field, so the same builder is reused by every bind of this model instance.
     */
    private val stringBuilder = StringBuilder()

    override fun ModelAmaranBinding.bind() {
        val context = root.context
        amaran?.let {
            avatarIv.setLetter(it.username)
            userName.text = it.username
            message.text = it.message
            // Measured against the current time at bind, rounded to minutes, so the label shows
            // something like "5 minutes ago" and does not update until the row is bound again.
            dateTime.text = DateUtils.getRelativeTimeSpanString(it.createdAt, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS)
            // The font is loaded from assets on every bind.
            avatarIv.setLetterTypeface(Typeface.createFromAsset(context.assets, "fonts/Roboto-Bold.ttf"))

            actionTextView.visibility = if(it.requireAction) View.VISIBLE else View.GONE

            checklistTextView.visibility = if(it.checklist.isNotEmpty()) View.VISIBLE else View.GONE
            // Start fresh so a rebind does not repeat the previous checklist text
            stringBuilder.clear()
            if(it.checklist.isNotEmpty()) {
                stringBuilder.append(context.getString(R.string.checklist_text))
                stringBuilder.append("\n")
            }
            // Numbering starts at 1. For a checklist of "A" and "B", the text is the header line,
            // then "1. A" and "2. B", each followed by a blank line.
            var order = 0
            it.checklist.forEach { text ->
                order++
                stringBuilder.append(order.toString())
                    .append(". ")
                    .append(text)
                    .append("\n\n")
            }
            checklistTextView.text = stringBuilder.toString()
        }
    }

    override fun getDefaultLayout(): Int = R.layout.model_amaran
}
