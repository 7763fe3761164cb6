/*
 * Fills an inbox row from a WarningInbox: a Glide thumbnail, three text fields, and a status line
 * coloured by the boolean status. Taps on the row container call itemListener. When warningInbox
 * is null, bind leaves the row as it was.
 */
package com.eldavel.epoxy.model

import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.eldavel.R
import com.eldavel.databinding.ModelWarningInboxBinding
import com.eldavel.entity.WarningInbox
import com.eldavel.util.GlideApp

@EpoxyModelClass
abstract class WarningInboxView : ViewBindingEpoxyModelWithHolder<ModelWarningInboxBinding>() {
    @EpoxyAttribute
    var warningInbox: WarningInbox? = null

    @EpoxyAttribute
    var itemListener = { }

    override fun ModelWarningInboxBinding.bind() {
        val context = root.context
        warningInbox?.let {
            // The placeholder shows until the bitmap arrives. DATA disk caching keeps the fetched
            // source data rather than the resized result.
            val options = RequestOptions()
                .placeholder(R.drawable.icon_placeholder)
            GlideApp.with(context)
                .asBitmap()
                .load(it.photo)
                .apply(options)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(inboxThumbnail)

            categoryTextView.text = it.title
            routeTextView.text = it.subtitle
            companyTextView.text = it.company

            // A true status picks the result_points colour, and false picks the error colour.
            val textColor = if (it.status) ContextCompat.getColor(
                context,
                R.color.result_points
            ) else ContextCompat.getColor(context, R.color.error)

            statusTextView.run {
                text = it.statusText
                setTextColor(textColor)
            }

            inboxContainer.setOnClickListener {
                itemListener.invoke()
            }
        }
    }

    override fun getDefaultLayout(): Int = R.layout.model_warning_inbox
}
