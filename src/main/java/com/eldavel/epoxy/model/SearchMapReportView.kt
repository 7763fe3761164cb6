/*
 * Epoxy model that renders one map report as a card with location, route, section, category, day
 * and month, a thumbnail loaded through Glide and a pass/fail status. reportType sets the layout:
 * 6 hides the company subtitle and shows the status, and any other value does the reverse. The
 * progress bar is kept in a field so the Glide listener can hide it after showProgressbar(true)
 * has shown it at load start.
 */
package com.eldavel.epoxy.model

import android.view.View
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.eldavel.R
import com.eldavel.databinding.ModelSearchMapReportBinding
import com.eldavel.entity.MapReport
import com.eldavel.util.GlideApp
import com.eldavel.util.SimpleRequestListener
import com.eldavel.util.Util
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.util.Date

@EpoxyModelClass
abstract class SearchMapReportView : ViewBindingEpoxyModelWithHolder<ModelSearchMapReportBinding>() {

    /**
     * Reassigned on every bind, so showProgressbar acts on the bar of the most recent bind.
     */
    private var progressBar: ProgressBar? = null

    @EpoxyAttribute
    var report: MapReport? = null

    @EpoxyAttribute
    var reportType = 0

    @EpoxyAttribute
    var itemListener: () -> Unit = {}

    /**
     * With the default false the bar is set to GONE, so it takes no layout space.
     */
    private fun showProgressbar(
        show: Boolean = false
    ) {
        progressBar?.visibility = if (show) View.VISIBLE else View.GONE

    }

    override fun ModelSearchMapReportBinding.bind() {
        val binding = this
        val context = binding.root.context
        // Assigned before the null check, so the field is updated even when report is null.
        progressBar = binding.imageProgressBar

        report?.apply {
            binding.reportName.text = location
            binding.subTitleTextView.apply {
                visibility = if (reportType == 6) View.GONE else View.VISIBLE
                text = company
            }
            binding.routeTextView.text = title

            val section = context.getString(R.string.section).format(this.section)

            binding.sectionTextView.text = section
            binding.categoryTextView.text = categoryCode

            // createdAt is read as epoch milliseconds, and the day and month go to separate text
            // views.
            binding.dateTextView.text = Util.formattedDateDayOnly(Date(createdAt))
            binding.monthTextView.text = Util.formattedDateMonthOnly(Date(createdAt))

            // Only the top-left and top-right corners are rounded, by 10 px; the bottom edge stays
            // square. CenterCrop runs before the rounding.
            val options = RequestOptions()
                .placeholder(R.drawable.gradient_background_primary)
                .transform(
                    MultiTransformation(
                        CenterCrop(), GranularRoundedCorners(
                            10.0f, 10.0f, 0.0f, 0.0f
                        )
                    )
                )

            // Shown before the request starts. The onRequest callback below hides it again.
            showProgressbar(true)

            // Glide replaces any earlier request on the same ImageView, so a recycled card does
            // not keep the previous photo.
            GlideApp.with(context)
                .asBitmap()
                .load(photo)
                .transition(BitmapTransitionOptions.withCrossFade())
                .apply(options)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .listener(
                    SimpleRequestListener(
                        onRequest = {
                            showProgressbar(false)
                        }
                    )
                )
                .into(binding.thumbnailReportImageView)

            binding.relatedReportContainer.setOnClickListener {
                itemListener()
            }

            binding.statusTextView.apply {
                visibility = if (reportType == 6) View.VISIBLE else View.GONE
                // actionTaken picks both the color and the text: true gives the success color with
                // the pass string, and false gives black with the fail string.
                setTextColor(
                    ContextCompat.getColor(
                        context,
                        if (actionTaken) R.color.success_500 else R.color.black
                    )
                )
                text = if (actionTaken) {
                    context.getString(R.string.pass)
                } else {
                    context.getString(R.string.fail)
                }
            }
        }
    }

    override fun getDefaultLayout(): Int {
        return R.layout.model_search_map_report
    }
}
