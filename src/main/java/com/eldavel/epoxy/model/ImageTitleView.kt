/*
 * Epoxy model that shows a title from a string resource over an image loaded with Glide. The image
 * is center-cropped with rounded corners, and taps on it are reported through imageAction. bind()
 * shows the progress bar before starting the load, and the request listener hides it again through
 * the bar kept in the progressBar field.
 */
package com.eldavel.epoxy.model

import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import android.view.View
import android.widget.ProgressBar
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.eldavel.R
import com.eldavel.databinding.ModelImageTitleBinding
import com.eldavel.util.GlideApp
import com.eldavel.util.SimpleRequestListener
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy

@EpoxyModelClass(layout = R.layout.model_image_title)
abstract class ImageTitleView(
    private val viewMode: Int
) : ViewBindingEpoxyModelWithHolder<ModelImageTitleBinding>() {


    @EpoxyAttribute
    var firstImageUrl: String? = null

    /**
     * A string resource id: bind passes it to setText(Int), which looks it up, so it must name an
     * existing string.
     */
    @EpoxyAttribute
    var title : Int = 0

    @EpoxyAttribute
    var imageAction : (() -> Unit) = {}

    private var progressBar: ProgressBar? = null

    override fun ModelImageTitleBinding.bind() {

        imageTitle.setText(title)

        progressBar = imagePreviewProgressBar

        val requestOptions =
            RequestOptions()
                .placeholder(R.drawable.ic_image_placeholder)
                .transform(MultiTransformation(CenterCrop(), RoundedCorners(15)))

        showProgressbar(true)

        GlideApp.with(root.context)
            .asBitmap()
            .transition(BitmapTransitionOptions.withCrossFade())
            .load(firstImageUrl)
            .apply(requestOptions)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .listener(
                SimpleRequestListener(onRequest = {
                    showProgressbar(false)
                })
            )
            .into(mapImage)

        mapImage.setOnClickListener {
            imageAction()
        }

    }

    companion object

    private fun showProgressbar(show: Boolean = false) {
        progressBar?.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun getDefaultLayout(): Int = R.layout.model_image_title

}
