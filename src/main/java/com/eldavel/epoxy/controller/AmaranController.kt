package com.eldavel.epoxy.controller

import android.content.Context
import com.airbnb.epoxy.AutoModel
import com.airbnb.epoxy.TypedEpoxyController
import com.eldavel.R
import com.eldavel.entity.Comment
import com.eldavel.epoxy.model.AmaranView_
import com.eldavel.epoxy.model.CommentLeftView_
import com.eldavel.epoxy.model.CommentView_
import com.eldavel.epoxy.model.EmptyView_

class AmaranController(private val context: Context) :
    TypedEpoxyController<List<Comment>>() {

    @AutoModel
    lateinit var amaranView: AmaranView_

    @AutoModel
    lateinit var emptyView: EmptyView_

    override fun buildModels(comments: List<Comment>) {
        comments.forEach {
            when {
                // Both row types use commentId as the Epoxy model id, so commentId has to be
                // unique within the list for diffing to match rows.
                it.isMe -> {
                    CommentView_().id(it.commentId).comment(it).addTo(this)
                }
                else -> {
                    CommentLeftView_().id(it.commentId).comment(it).addTo(this)
                }
            }
        }
        emptyView.title(context.getString(R.string.no_comments_available)).withIcon(true)
            .icon(R.drawable.ic_comment)
            .addIf(comments.isEmpty(), this)
    }
}
