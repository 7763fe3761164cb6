/*
 * Epoxy model that loads the image at imagePath into a rounded, centre-cropped preview and calls
 * imageAction when that image is tapped. The Glide request is rebuilt on every bind, with a
 * placeholder shown until the bitmap arrives.
 */
package com.eldavel.epoxy.model

import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.eldavel.R
import com.eldavel.databinding.ModelPreviewImageBinding
import com.eldavel.util.GlideApp
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy

@EpoxyModelClass
abstract class PreviewImageView : ViewBindingEpoxyModelWithHolder<ModelPreviewImageBinding>() {

    @EpoxyAttribute
    var imagePath:String=""

    @EpoxyAttribute
    var imageAction: () -> Unit = {}

    override fun ModelPreviewImageBinding.bind() {
        // Centre crop runs before RoundedCorners(10), so the rounding follows the cropped bounds.
        val options = RequestOptions().placeholder(R.drawable.ic_placeholder).transform(
            MultiTransformation(CenterCrop(), RoundedCorners(10))
        )
        // The request is tied to the root view's context. AUTOMATIC lets Glide choose which form
        // of the bitmap to cache on disk.
        GlideApp.with(root.context)
            .asBitmap()
            .load(imagePath)
            .transition(BitmapTransitionOptions.withCrossFade())
            .apply(options)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .into(imageReportImageView)

        imageReportImageView.setOnClickListener {
            imageAction()
        }
    }

    override fun getDefaultLayout(): Int = R.layout.model_preview_image
}
