/*
 * Shows one map report in a bottom sheet dialog. Callers create it through newInstance, which
 * stores the report in the arguments bundle; onViewCreated reads it back and binds the text
 * fields, the photo and the view button. The button runs whatever callback setViewButtonAction
 * last stored, read at click time, so the callback may be set before or after the sheet is shown.
 */
package com.eldavel.bottomsheet

import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.eldavel.R
import com.eldavel.base.BaseBottomSheetDialogFragment
import com.eldavel.databinding.BottomSheetMapSearchBinding
import com.eldavel.entity.MapReport
import com.eldavel.util.GlideApp
import com.eldavel.util.Util
import java.util.Date

class MapReportBottomSheet : BaseBottomSheetDialogFragment<BottomSheetMapSearchBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BottomSheetMapSearchBinding = { inflater, viewGroup, attachToParent ->
        BottomSheetMapSearchBinding.inflate(inflater, viewGroup, attachToParent)
    }

    /**
     * Starts as a no-op, so a click before any callback is set does nothing.
     */
    private var viewButtonAction: () -> Unit = {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let { bundle ->
            val report = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(EXTRA_DATA_MAP_REPORT, MapReport::class.java)
            } else {
                bundle.getParcelable<Parcelable>(EXTRA_DATA_MAP_REPORT) as? MapReport
            }

            // A null report, as from newInstance(null), leaves every view unbound and the button
            // without a listener.
            report?.let {
                bindView(it)
            }
        }
    }

    fun setViewButtonAction(viewButtonAction: () -> Unit) {
        this.viewButtonAction = viewButtonAction
    }

    private fun bindView(report: MapReport) = binding.run {
        stateNameView.text = report.location
        companyNameView.text = report.company
        routeView.text = report.route
        sectionView.text = String.format(
            getString(R.string.text_section_template_1, report.section)
        )
        // The Date constructor reads createdAt as milliseconds since the epoch.
        dateTimeView.text = Util.formattedDate(Date(report.createdAt))
        // MultiTransformation applies its steps in order, so the photo is center-cropped first and
        // then given 10-pixel rounded corners. The placeholder shows until the load finishes.
        report.photo.also { photo ->
            GlideApp.with(this@MapReportBottomSheet)
                .asBitmap()
                .load(photo)
                .apply(
                    RequestOptions()
                        .placeholder(R.drawable.ic_placeholder)
                        .transform(MultiTransformation(CenterCrop(), RoundedCorners(10)))
                )
                .transition(BitmapTransitionOptions.withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(imageReportView)
        }
        viewButton.setOnClickListener {
            viewButtonAction.invoke()
        }
    }

    companion object {
        private const val EXTRA_DATA_MAP_REPORT = "extra-data-map-report"

        fun newInstance(report: MapReport?): MapReportBottomSheet {
            val fragment = MapReportBottomSheet()
            val bundle = Bundle().apply {
                // Bundle accepts a null parcelable, and onViewCreated then reads back null.
                putParcelable(EXTRA_DATA_MAP_REPORT, report)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
