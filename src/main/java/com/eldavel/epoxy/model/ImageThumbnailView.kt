/*
 * Epoxy model that shows one photo thumbnail in an aspect-ratio image view and loads it with Glide
 * through a center crop and a configurable set of rounded corners. bind() runs with the view
 * binding as receiver. It sets the click callback and the ratio, and works out the corner radius
 * from the two flags. Only when remotePhoto is present does it show the progress bar and start the
 * load, whose listener hides the bar again. The bar is kept in a field so that the callback and
 * showProgressbar reach the same view.
 */
package com.eldavel.epoxy.model

import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.request.RequestOptions
import android.annotation.SuppressLint
import android.view.View
import android.widget.ProgressBar
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.eldavel.R
import com.eldavel.databinding.ModelImageThumbnailBinding
import com.eldavel.entity.BasePhoto
import com.eldavel.util.GlideApp
import com.eldavel.util.SimpleRequestListener
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy

@EpoxyModelClass(layout = R.layout.model_image_thumbnail)
abstract class ImageThumbnailView : ViewBindingEpoxyModelWithHolder<ModelImageThumbnailBinding>()  {
    @EpoxyAttribute
    var itemListener: () -> Unit = {}

    @EpoxyAttribute
    var remotePhoto: BasePhoto? = null

    @EpoxyAttribute
    var aspectRatio: Float = 0f

    @EpoxyAttribute
    var roundedCorner : Boolean = true

    @EpoxyAttribute
    var roundedAllCorner : Boolean = true

    /**
     * Set during bind only when a photo is loaded; until then showProgressbar does nothing because
     * of the safe call.
     */
    private var progressBar: ProgressBar? = null


    @SuppressLint("ClickableViewAccessibility")
    override fun ModelImageThumbnailBinding.bind() {

        val context = root.context
        var aspect = aspectRatio
        // Zero is the unset default and falls back to 155 / 100 = 1.55; any other value, including
        // a negative one, is passed to the image view unchanged.
        if (aspect == 0f) aspect = 155 / 100f

        imageReportImageView.apply {
            setOnClickListener { itemListener() }
            setAspectRatio(aspect)
        }


        // Stays 0 unless roundedCorner is set. With roundedCorner false the last branch below
        // yields four zero radii, and roundedAllCorner is then ignored.
        var radius = 0f

        if(roundedCorner){
            radius = context.resources.getDimension(R.dimen.dimen_twelve_corner)
        }

        // all corners rounded, only the top ones, or none
        val corners = if(roundedCorner && roundedAllCorner){
            GranularRoundedCorners(radius, radius, radius, radius)
        }else if(roundedCorner && !roundedAllCorner){
            GranularRoundedCorners(radius, radius, 0f, 0f)
        }else GranularRoundedCorners(0f, 0f, 0f, 0f)

        remotePhoto?.let { photo ->
            val requestOptions =
                RequestOptions()
                    .placeholder(R.drawable.ic_image_placeholder)
                    .transform(MultiTransformation(CenterCrop(), corners))

            progressBar = thumbnailProgressBar

            showProgressbar(true)

            GlideApp.with(root.context)
                .asBitmap()
                .load(photo.imageUrl)
                .transition(BitmapTransitionOptions.withCrossFade())
                .apply(requestOptions)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .listener(
                    SimpleRequestListener(onRequest = {
                        showProgressbar(false)
                    })
                )
                .into(imageReportImageView)
        }
    }

    private fun showProgressbar(show : Boolean = false){
        progressBar?.visibility = if(show) View.VISIBLE else View.GONE
    }

    override fun getDefaultLayout(): Int = R.layout.model_image_thumbnail

}
