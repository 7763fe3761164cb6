/*
 * Binds a detected-object photo card for the map screen. It matches the list variant except for
 * its layout and for rounding only the image's top corners. Taps on the image area and on the
 * delete button call controller-supplied lambdas, and a null photo leaves the views unbound.
 */
package com.eldavel.epoxy.model

import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.eldavel.R
import com.eldavel.databinding.ModelDetectedObjectMapBinding
import com.eldavel.entity.Photo
import com.eldavel.util.GlideApp
import com.eldavel.util.Util
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.util.Date

@EpoxyModelClass
abstract class DetectedObjectMapView :
    ViewBindingEpoxyModelWithHolder<ModelDetectedObjectMapBinding>() {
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

    override fun getDefaultLayout() = R.layout.model_detected_object_map

    override fun ModelDetectedObjectMapBinding.bind() {
        // Nothing is rebound when the photo is null, so a recycled view keeps its earlier
        // contents.
        photo?.run {
            imageContainer.setOnClickListener {
                itemAction.invoke()
            }

            deleteButton.setOnClickListener {
                deleteAction.invoke()
            }

            // createdAt goes through Date(long), so it is read as epoch milliseconds.
            dateTextView.text = Util.simpleFormattedTime(Date(this.createdAt))
            districtTextView.text = districtName
            routeTextView.text = routeName

            // only the top corners are rounded
            val requestOption = RequestOptions().placeholder(R.drawable.ic_camera)
                .transform(
                    MultiTransformation(
                        CenterCrop(),
                        GranularRoundedCorners(10.toFloat(), 10.toFloat(), 0.toFloat(), 0.toFloat())
                    )
                )

            // Loads the photo path as a bitmap into the thumbnail, cross-fading it over the camera
            // placeholder once loaded.
            GlideApp.with(root.context).asBitmap()
                .load(path)
                .transition(BitmapTransitionOptions.withCrossFade())
                .apply(requestOption)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(thumbnailReportImageView)
        }
    }
}
