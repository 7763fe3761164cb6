/*
 * Binds one DetailInstruction into a card: the formatted distance, route, section, a rounded
 * thumbnail loaded by Glide, the creation date and a button whose label and click action both
 * depend on hasDraftReport. During bind the progress bar is stored in a field so that the Glide
 * listener callback can hide it later. Bind shows the bar just before the image request starts.
 * Clicks reach the caller only as a string passed to viewAction.
 */
package com.eldavel.epoxy.model

import android.view.View
import android.widget.ProgressBar
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.eldavel.R
import com.eldavel.databinding.ModelInstructionBinding
import com.eldavel.entity.DetailInstruction
import com.eldavel.util.GlideApp
import com.eldavel.util.SimpleRequestListener
import com.eldavel.util.Util
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Date

@EpoxyModelClass(layout = R.layout.model_instruction)
abstract class InstructionView : ViewBindingEpoxyModelWithHolder<ModelInstructionBinding>() {

    @EpoxyAttribute
    var detailInstruction: DetailInstruction? = null

    @EpoxyAttribute
    var viewAction: (String) -> Unit = {}

    /**
     * Set on each bind to the current binding's bar, so showProgressbar acts on the view bound
     * last.
     */
    private var progressBar: ProgressBar? = null

    /**
     * Called with no argument it hides the bar, using GONE so the bar takes no space. A null bar
     * is ignored.
     */
    private fun showProgressbar(show: Boolean = false) {
        progressBar?.visibility = if (show) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    override fun ModelInstructionBinding.bind() {
        val binding = this
        val context = binding.root.context
        progressBar = binding.imageProgressBar
        detailInstruction?.let { model ->
            val df = DecimalFormat("#.##")
            // CEILING rounds up at the second decimal, and the # pattern drops trailing zeros:
            // 3.141 becomes "3.15 Km" and 2.0 becomes "2 Km".
            df.roundingMode = RoundingMode.CEILING
            val distance = df.format(model.instructionDistance)
            binding.distanceTextView.text = "$distance Km"
            binding.reportName.text = model.route
            binding.sectionTextView.text = String.format(context.getString(R.string.text_section_value), model.section)
            // The top corners get a radius of 10 and the bottom corners stay square; the rounding
            // is applied after the center crop.
            val options = RequestOptions()
                .placeholder(R.drawable.ic_photo_broken)
                .transform(MultiTransformation(CenterCrop(), GranularRoundedCorners(10f, 10f, 0f, 0f)))
            showProgressbar(show = true)
            val requestBuilder = GlideApp.with(binding.root.context)
                .asBitmap()
                .load(model.photo)
                .transition(BitmapTransitionOptions.withCrossFade())
                .apply(options)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            // The callback given as onRequest hides the bar again whenever SimpleRequestListener
            // invokes it.
            requestBuilder.listener(SimpleRequestListener(onRequest = {
                showProgressbar()
            }))
                .into(binding.thumbnailReportImageView)
            binding.dateTextView.text = Util.fullFormattedMonth(Date(model.createdAt))

            val startReportButtonText = if (model.hasDraftReport) {
                context.getString(R.string.text_draft_report)
            } else {
                context.getString(R.string.text_start_report)
            }
            binding.startReportButton.text = startReportButtonText
            // hasDraftReport is read again at click time, so the emitted string matches the button
            // label set above.
            binding.startReportButton.setOnClickListener {
                viewAction(
                    if (model.hasDraftReport) "draft-report"
                    else "start-report"
                )
            }
        }
    }

    override fun getDefaultLayout(): Int = R.layout.model_instruction

    companion object
}
