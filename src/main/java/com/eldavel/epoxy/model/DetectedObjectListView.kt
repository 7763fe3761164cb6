/*
 * Binds one detected-object photo card for a list: creation date, district and route text, and a
 * thumbnail with all four corners rounded. Taps on the image area and on the delete button call
 * lambdas supplied by the controller. Nothing is bound when the photo is null.
 */
package com.eldavel.epoxy.model

import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.eldavel.R
import com.eldavel.databinding.ModelDetectedObjectListBinding
import com.eldavel.entity.Photo
import com.eldavel.util.GlideApp
import com.eldavel.util.Util
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.util.Date

@EpoxyModelClass
abstract class DetectedObjectListView :
    ViewBindingEpoxyModelWithHolder<ModelDetectedObjectListBinding>() {
    @EpoxyAttribute
    var photo: Photo? = null

    @EpoxyAttribute
    var routeName = ""

    @EpoxyAttribute
    var districtName = ""

    @EpoxyAttribute
    var itemAction: (() -> Unit) = {}

    @EpoxyAttribute
    var deleteAction: (() -> Unit) = {}

    override fun getDefaultLayout() = R.layout.model_detected_object_list

    override fun ModelDetectedObjectListBinding.bind() {
        // With a null photo, the click handlers, texts and image all stay as they were last bound.
        photo?.run {
            imageContainer.setOnClickListener {
                itemAction.invoke()
            }

            deleteButton.setOnClickListener {
                deleteAction.invoke()
            }

            // createdAt is passed to java.util.Date(long), so it is read as milliseconds since the
            // epoch before Util formats it.
            dateTextView.text = Util.simpleFormattedTime(Date(this.createdAt))
            districtTextView.text = districtName
            routeTextView.text = routeName

            // CenterCrop runs before the corner rounding, so the 10 px radius is cut from the
            // final cropped bitmap and not from the source image. The camera icon shows until the
            // load finishes.
            val requestOption = RequestOptions().placeholder(R.drawable.ic_camera)
                .transform(
                    MultiTransformation(
                        CenterCrop(),
                        GranularRoundedCorners(10.toFloat(), 10.toFloat(), 10.toFloat(), 10.toFloat())
                    )
                )

            // The photo path is decoded as a bitmap and cross-faded in over the placeholder, with
            // Glide's automatic disk cache choosing what to store.
            GlideApp.with(root.context).asBitmap()
                .load(path)
                .transition(BitmapTransitionOptions.withCrossFade())
                .apply(requestOption)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(thumbnailReportImageView)
        }
    }
}
