/*
 * Epoxy card model for a PeriodicMap: text fields, a progress readout and a photo thumbnail. bind
 * stores the binding's image progress bar in a field so that the Glide listener can hide it
 * through showProgressbar once the request reports back. The spinner is shown just before the load
 * starts. Taps on the instruction area call viewAction.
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
import com.eldavel.databinding.ModelPeriodicMapBinding
import com.eldavel.entity.PeriodicMap
import com.eldavel.util.GlideApp
import com.eldavel.util.SimpleRequestListener
import com.eldavel.util.Util
import java.util.Date
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy

@EpoxyModelClass
abstract class PeriodicMapView : ViewBindingEpoxyModelWithHolder<ModelPeriodicMapBinding>() {

    @EpoxyAttribute
    var periodicMap:PeriodicMap?=null

    @EpoxyAttribute
    var viewAction: () -> Unit = {}

    /**
     * Set on each bind so the Glide callback toggles the spinner of the view now bound.
     */
    private var progressBar: ProgressBar? = null

    /**
     * Calling with no argument hides the bar.
     */
    private fun showProgressbar(show: Boolean = false) {
        progressBar?.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun ModelPeriodicMapBinding.bind() {
        val context = root.context
        // Assigned before the null check, so the field is set even when no map is bound.
        progressBar = imageProgressBar
        periodicMap?.let { map ->
            reportName.text = map.districtName
            sectionTextView.text = map.route
            // Both parts come from workStart, formatted first as the day only and then as day and
            // month, joined by " - ".
            dateTextView.text = String.format(
                "%1\$s - %2\$s",
                Util.formattedDateDayOnly(Date(map.workStart)),
                Util.simpleFormattedDayMonth(Date(map.workStart))
            )
            categoryCode.text = map.category
            slkTextview.text = map.slk
            // The number_percent resource is the pattern, and progress fills it.
            val formattedValue = context.getString(R.string.number_percent)
            val progressValue = String.format(formattedValue, map.progress)
            // The progress row is shown only while progress is below 100; at 100 or more it is
            // hidden.
            val progressVisibility = if (map.progress < 100) View.VISIBLE else View.GONE
            progressContainer.visibility = progressVisibility
            progressValueTextView.text = progressValue
            programProgressBar.setProgressValueWithAnimation(map.progress)
            // Centre crop is done first, then the top-left and top-right corners are rounded by 12
            // and the bottom corners are left square.
            val options = RequestOptions().placeholder(R.drawable.ic_placeholder).transform(
                MultiTransformation(CenterCrop(), GranularRoundedCorners(12f, 12f, 0f, 0f))
            )
            showProgressbar(true)

            GlideApp.with(root.context)
                .asBitmap()
                .load(map.photo)
                .transition(BitmapTransitionOptions.withCrossFade())
                .apply(options)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .listener(
                    SimpleRequestListener(
                        onRequest = { showProgressbar(false) },
                    )
                )
                .into(thumbnailReportImageView)

            instructionContainer.setOnClickListener { viewAction() }
        }
    }


    override fun getDefaultLayout(): Int = R.layout.model_periodic_map
}
