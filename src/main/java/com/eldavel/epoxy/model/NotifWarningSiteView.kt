/*
 * Shows a WarningSite card with its category, route and photo, and forwards taps on viewContainer
 * to viewAction. When the site is null, nothing is bound.
 */
package com.eldavel.epoxy.model

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.eldavel.R
import com.eldavel.databinding.ModelNotifWarningBinding
import com.eldavel.entity.WarningSite
import com.eldavel.util.GlideApp

@EpoxyModelClass
abstract class NotifWarningSiteView :
    ViewBindingEpoxyModelWithHolder<ModelNotifWarningBinding>() {

    @EpoxyAttribute
    var warningSite: WarningSite? = null

    @EpoxyAttribute
    var viewAction: () -> Unit = {}

    override fun getDefaultLayout(): Int = R.layout.model_notif_warning

    override fun ModelNotifWarningBinding.bind() {

        val site = warningSite ?: return

        viewContainer.setOnClickListener {
            viewAction.invoke()
        }

        categoryTextView.text = site.categoryCode

        routeTextView.text = site.route

        // The options are built fresh on each bind. ic_jkr is shown while the photo loads.
        // MultiTransformation applies its steps in order, so the image is center-cropped first and
        // then all four corners are rounded by 12 pixels on the cropped result.
        val options: RequestOptions = RequestOptions()
            .placeholder(R.drawable.ic_jkr)
            .transform(
                MultiTransformation(
                    CenterCrop(),
                    GranularRoundedCorners(12f, 12f, 12f, 12f)
                )
            )

        // The photo is decoded as a Bitmap so the bitmap cross-fade transition can apply.
        // DiskCacheStrategy.AUTOMATIC lets Glide decide what to keep on disk based on the data
        // source.
        GlideApp.with(root.context)
            .asBitmap()
            .load(site.photo)
            .transition(BitmapTransitionOptions.withCrossFade())
            .apply(options)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .into(imageReportImageView)

    }

}
