/*
 * Epoxy model that shows a related report's section and date and loads its photo with Glide into a
 * thumbnail rounded on every corner, with a progress bar until the request listener hides it. A
 * click on the container calls itemListener.
 */
package com.eldavel.epoxy.model

import com.bumptech.glide.load.resource.bitmap.CenterCrop

import android.view.View
import android.widget.ProgressBar

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.request.RequestOptions

import com.eldavel.R
import com.eldavel.databinding.ModelRelatedReportBinding
import com.eldavel.entity.RelatedReport
import com.eldavel.util.GlideApp
import com.eldavel.util.SimpleRequestListener
import com.eldavel.util.Util

import java.util.Date

@EpoxyModelClass(layout = R.layout.model_related_report)
abstract class RelatedReportView : ViewBindingEpoxyModelWithHolder<ModelRelatedReportBinding>() {
    // Epoxy model that shows a related report with photo
    @EpoxyAttribute
    var itemListener: () -> Unit = {}

    @EpoxyAttribute
    var report: RelatedReport? = null

    private var progressBar: ProgressBar? = null

    override fun ModelRelatedReportBinding.bind() {
        // Stored so showProgressbar, called from the Glide callback, reaches the bar of the latest
        // binding.
        progressBar = imageProgressBar
        report?.let { report ->
            sectionTextView.text = report.reportSection
            dateTextView.text = Util.simpleFormattedDayMonth(Date(report.dateCreated))

            // Centre crop first, then a 16-pixel radius on all four corners; the default image
            // shows until the bitmap arrives.
            val requestOptions = RequestOptions()
                .placeholder(R.drawable.ic_bg_default_image)
                .transform(MultiTransformation(CenterCrop(), GranularRoundedCorners(16f, 16f, 16f, 16f)))
            // Made visible before loading; only the listener's onRequest callback hides it again.
            showProgressbar(true)
            // DiskCacheStrategy.AUTOMATIC lets Glide choose what to cache from the data source;
            // the crossfade fades the placeholder into the bitmap.
            GlideApp.with(root.context)
                .asBitmap()
                .load(report.photo)
                .transition(BitmapTransitionOptions.withCrossFade())
                .apply(requestOptions)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .listener(SimpleRequestListener(onRequest = {
                    showProgressbar(false)
                })).into(thumbnailReportImageView)
            relatedReportContainer.setOnClickListener {
                itemListener()
            }
        }
    }

    override fun getDefaultLayout(): Int = R.layout.model_related_report

    /**
     * Defaults to hiding; before the first bind the bar is null and the call does nothing.
     */
    private fun showProgressbar(show: Boolean = false) {
        progressBar?.visibility = if (show) View.VISIBLE else View.GONE
    }
}
