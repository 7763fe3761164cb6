/*
 * Shows one feedback entry as a date chip and its text, and writes nothing to the views when
 * feedback is null.
 */
package com.eldavel.epoxy.model

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.eldavel.R
import com.eldavel.databinding.ModelFeedbackItemBinding
import com.eldavel.entity.Feedback
import com.eldavel.util.Util
import java.util.Date

@EpoxyModelClass
abstract class FeedbackItemView : ViewBindingEpoxyModelWithHolder<ModelFeedbackItemBinding>() {

    @EpoxyAttribute
    var feedback: Feedback? = null

    override fun ModelFeedbackItemBinding.bind() {
        feedback?.let {
            // dateCreated is read by Date as epoch milliseconds before Util formats it.
            dateChips.text = Util.simpleFormattedDate(Date(it.dateCreated))
            feedbackTextView.text = it.feedback
        }
    }

    override fun getDefaultLayout(): Int = R.layout.model_feedback_item
}
