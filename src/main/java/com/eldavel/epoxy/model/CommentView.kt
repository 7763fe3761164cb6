/*
 * Epoxy model for a comment that binds the message and a minute-resolution relative time. It hides
 * the author's name when the comment belongs to the current user.
 */
package com.eldavel.epoxy.model

import android.text.format.DateUtils
import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.eldavel.R
import com.eldavel.databinding.ModelCommentBinding
import com.eldavel.entity.Comment

@EpoxyModelClass
abstract class CommentView : ViewBindingEpoxyModelWithHolder<ModelCommentBinding>() {

    @EpoxyAttribute
    var comment: Comment? = null

    override fun getDefaultLayout(): Int = R.layout.model_comment

    override fun ModelCommentBinding.bind() {
        comment?.let { currentComment ->
            userName.visibility = if (currentComment.isMe) View.GONE else View.VISIBLE
            userName.text = currentComment.username
            message.text = currentComment.message
            dateTime.text = DateUtils.getRelativeTimeSpanString(currentComment.createdAt, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS)
        }
    }
}
