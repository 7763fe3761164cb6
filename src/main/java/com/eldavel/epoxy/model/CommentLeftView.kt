/*
 * Epoxy model for a comment shown on the left side, binding the author's name, the message and a
 * relative time. Nothing is set when comment is null.
 */
package com.eldavel.epoxy.model

import android.text.format.DateUtils
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.eldavel.R
import com.eldavel.databinding.ModelCommentLeftBinding
import com.eldavel.entity.Comment

@EpoxyModelClass
abstract class CommentLeftView : ViewBindingEpoxyModelWithHolder<ModelCommentLeftBinding>() {

    @EpoxyAttribute
    var comment: Comment? = null

    override fun getDefaultLayout(): Int = R.layout.model_comment_left

    override fun ModelCommentLeftBinding.bind() {
        comment?.let { currentComment ->
            userName.text = currentComment.username
            message.text = currentComment.message
            // createdAt is compared with the clock only at bind time and rounded to minutes, so
            // the text stays stale until the model binds again.
            dateTime.text = DateUtils.getRelativeTimeSpanString(currentComment.createdAt, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS)
        }
    }
}
