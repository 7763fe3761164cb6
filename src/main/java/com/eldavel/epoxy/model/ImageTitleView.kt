package com.eldavel.epoxy.model

import B4.G_2
import B4.i_2
import B4.m_2
import K4.h_2
import android.view.View
import android.widget.ProgressBar
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.eldavel.R
import com.eldavel.databinding.ModelImageTitleBinding
import com.eldavel.util.GlideApp
import com.eldavel.util.SimpleRequestListener
import s4.g_2
import u4.j_2

/**
 * Image with a title. title must hold a string resource id, because it goes to setText(Int).
 */
@EpoxyModelClass(layout = R.layout.model_image_title)
abstract class ImageTitleView(
    @EpoxyAttribute
    private val viewMode: Int
) : ViewBindingEpoxyModelWithHolder<ModelImageTitleBinding>() {


    @EpoxyAttribute
    var firstImageUrl: String? = null

    @EpoxyAttribute
    var title : Int = 0

    @EpoxyAttribute
    var imageAction : (() -> Unit) = {}

    private var progressBar: ProgressBar? = null

    override fun ModelImageTitleBinding.bind() {

        imageTitle.setText(title)

        // Assigned before showProgressbar so that the call below reaches the bar.
        progressBar = imagePreviewProgressBar

        val requestOptions =
            h_2()
                .placeholder(R.drawable.ic_image_placeholder)
                .transform(g_2(m_2(), G_2(15)))

        // Visible until onLoadStopped fires for this load.
        showProgressbar(true)

        GlideApp.with(root.context)
            .asBitmap()
            .transition(i_2.h())
            .load(firstImageUrl)
            .apply(requestOptions)
            .diskCacheStrategy(j_2.e)
            .listener(
                SimpleRequestListener(onLoadStopped = {
                    showProgressbar(false)
                })
            )
            .into(mapImage)

        // Only taps on the image call imageAction, not taps on the title.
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
