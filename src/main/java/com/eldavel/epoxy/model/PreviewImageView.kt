package com.eldavel.epoxy.model

import B4.G_2
import B4.i_2
import B4.m_2
import K4.h_2
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.eldavel.R
import com.eldavel.databinding.ModelPreviewImageBinding
import com.eldavel.util.GlideApp
import s4.g_2
import u4.j_2

@EpoxyModelClass
abstract class PreviewImageView : ViewBindingEpoxyModelWithHolder<ModelPreviewImageBinding>() {

    @EpoxyAttribute
    var imagePath:String=""

    @EpoxyAttribute
    var imageAction: () -> Unit = {}

    override fun ModelPreviewImageBinding.bind() {
        // Options are rebuilt on each bind, and the placeholder shows until the bitmap arrives.
        val options = h_2().placeholder(R.drawable.ic_placeholder).transform(
            g_2(m_2(), G_2(10))
        )
        GlideApp.with(root.context)
            .asBitmap()
            .load(imagePath)
            .transition(i_2.h())
            .apply(options)
            .diskCacheStrategy(j_2.e)
            .into(imageReportImageView)

        // Replaces any listener left on a recycled view, so the click always runs this model's
        // imageAction.
        imageReportImageView.setOnClickListener {
            imageAction()
        }
    }

    override fun getDefaultLayout(): Int = R.layout.model_preview_image
}
