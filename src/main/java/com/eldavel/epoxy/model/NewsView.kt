/*
 * Binds a News entry's title, subtitle and icon into a row and forwards taps on menuContainer to
 * itemListener. Nothing is bound when news is null.
 */
package com.eldavel.epoxy.model

import android.graphics.drawable.PictureDrawable
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.eldavel.R
import com.eldavel.databinding.ModelNewsBinding
import com.eldavel.entity.News
import com.eldavel.svg.SvgSoftwareLayerSetter
import com.eldavel.util.GlideApp

@EpoxyModelClass
abstract class NewsView : ViewBindingEpoxyModelWithHolder<ModelNewsBinding>(){

    @EpoxyAttribute
    var news: News? = null

    @EpoxyAttribute
    var itemListener: () -> Unit = {}

    override fun getDefaultLayout(): Int = R.layout.model_news

    override fun ModelNewsBinding.bind() {

        val news = news ?: return

        titleTextView.text = news.title
        subtitleTextView.text = news.subtitle

        menuContainer.setOnClickListener { itemListener.invoke() }

        // The icon is loaded through Glide as a PictureDrawable, with SvgSoftwareLayerSetter
        // attached as the request listener. The backticks around as are needed because it is a
        // Kotlin keyword.
        GlideApp.with(root.context).`as`(PictureDrawable::class.java)
            .listener(SvgSoftwareLayerSetter())
            .load(news.icon).into(iconImageView)

    }
}
