/*
 * Epoxy model for an instruction card. From detailInstruction it fills the location, route and
 * section, creation date and category code, and loads the photo with Glide into a thumbnail. Taps
 * are forwarded as string keys through the single viewAction callback: the card body sends
 * "detail" and the start button sends "start-report", so the caller tells them apart by that key.
 * When detailInstruction is null, the views keep whatever they showed before and no listeners are
 * set.
 */
package com.eldavel.epoxy.model

import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.request.RequestOptions
import android.view.View
import android.widget.ProgressBar
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.eldavel.R
import com.eldavel.databinding.ModelInstructionMapBinding
import com.eldavel.entity.DetailInstruction
import com.eldavel.util.GlideApp
import com.eldavel.util.SimpleRequestListener
import com.eldavel.util.Util
import java.util.Date
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy

@EpoxyModelClass(layout = R.layout.model_instruction_map)
abstract class InstructionMapView : ViewBindingEpoxyModelWithHolder<ModelInstructionMapBinding>()  {

    companion object

    @EpoxyAttribute
    var viewAction: (String) -> Unit = {}

    @EpoxyAttribute
    var detailInstruction: DetailInstruction? = null

    private var progressBar: ProgressBar? = null

    override fun ModelInstructionMapBinding.bind() {
        // Assigned before the null check, so the field always points at this view's progress bar
        // after a bind.
        progressBar = imageProgressBar

        detailInstruction?.let {
            reportName.text = it.location
            // Route and section are joined with " - ", for example route "A" and section "3" give
            // "A - 3".
            sectionTextView.text = "${it.route} - ${it.section}"
            // Date(Long) reads createdAt as milliseconds since the epoch before Util formats it.
            dateTextView.text = Util.simpleFormattedDayMonth(Date(it.createdAt))
            categoryCode.text = it.categoryCode

            // only the top corners are rounded
            val requestOptions =
                RequestOptions()
                    .placeholder(R.drawable.ic_image_placeholder)
                    .transform(MultiTransformation(CenterCrop(), GranularRoundedCorners(12f, 12f, 0f, 0f)))

            showProgressbar(true)

            GlideApp.with(root.context)
                .asBitmap()
                .load(it.photo)
                .transition(BitmapTransitionOptions.withCrossFade())
                .apply(requestOptions)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .listener(
                    SimpleRequestListener(onRequest = {
                        showProgressbar(false)
                    })
                )
                .into(thumbnailReportImageView)

            instructionContainer.setOnClickListener {
                viewAction("detail")
            }
            startReportButton.setOnClickListener {
                viewAction("start-report")
            }
        }
    }

    private fun showProgressbar(show : Boolean = false){
        progressBar?.visibility = if(show) View.VISIBLE else View.GONE
    }

    override fun getDefaultLayout(): Int = R.layout.model_instruction_map

}
