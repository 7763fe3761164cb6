/*
 * Epoxy model that renders one report as a card with date and time chips, an underlined category
 * name, location and section rows, a photo row and a draft-progress bar. Automated reports of type
 * 6 switch what the chips show, show the photo row and hide the progress bar. All three changes
 * come from the same type == 6 && automation() test. A tap on the company container passes the
 * report to itemListener.
 */
package com.eldavel.epoxy.model

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.eldavel.R
import com.eldavel.databinding.ModelReportItemBinding
import com.eldavel.entity.BaseReport
import com.eldavel.util.Util
import com.eldavel.util.applyUnderline
import java.util.Date

@EpoxyModelClass
abstract class ReportView : ViewBindingEpoxyModelWithHolder<ModelReportItemBinding>() {

    @EpoxyAttribute
    var report: BaseReport? = null

    @EpoxyAttribute
    var itemListener: (BaseReport) -> Unit = {}

    /**
     * Recolors the view's shape background. The background must be a GradientDrawable, or the cast
     * throws.
     */
    private fun changeShapeColor(view: View, @ColorInt color: Int) {
        val shape = view.background as GradientDrawable
        shape.setColor(color)
    }

    override fun ModelReportItemBinding.bind() {
        val binding = this
        report?.apply report@{
            val context = binding.root.context
            // Colors are looked up from the bound view's context on each bind.
            val primaryColor = ContextCompat.getColor(context, R.color.material_blue_500)
            val greenColor = ContextCompat.getColor(context, R.color.success_500)
            val trackColor = ContextCompat.getColor(context, R.color.track_color)

            changeShapeColor(binding.dateChips, primaryColor)
            changeShapeColor(binding.timeChips, primaryColor)
            binding.reportName.setTextColor(primaryColor)

            // Automated reports of type 6 show a label and the date instead of date and time
            val isReportTypeTaskComplete = type == 6 && automation()
            val date = if (isReportTypeTaskComplete) {
                context.getString(R.string.report)
            } else {
                Util.simpleFormattedDate(Date(timeCreateAt))
            }
            val time = if (isReportTypeTaskComplete) {
                Util.simpleFormattedDate(Date(timeCreateAt))

            } else {
                Util.simpleFormattedTime(Date(timeCreateAt))
            }

            binding.dateChips.text = date
            binding.timeChips.text = time

            binding.reportName.apply {
                applyUnderline(categoryName)
            }

            val start =
                if (sectionStart.isEmpty()) 0.0 else sectionStart.toDouble()

            // start is a Double, so it prints with a decimal: sectionStart "12" and sectionEnd
            // "15" give "12.0 - 15", and both empty give "0.0".
            val end = if (sectionEnd.isNotEmpty()) {
                "$start - $sectionEnd"
            } else {
                start.toString()
            }

            binding.locationNameView.apply {
                title = locationName
                subTitle = routeName
                dividerVisible = false
                setCustomMargin(R.dimen.spacing_l)
            }

            binding.sectionView.apply {
                title = context.getString(R.string.section_label)
                subTitle = end
                dividerVisible = false
                setCustomMargin(R.dimen.spacing_l)
            }

            binding.companyContainer.apply {
                setOnClickListener {
                    // this@report is the bound BaseReport, not the container view.
                    itemListener(this@report)
                }


            }

            binding.photoView.apply {
                isVisible = type == 6 && automation()
                title = context.getString(R.string.photo)
                subTitle =
                    context.getString(R.string.taken_d).format(
                        numberOfTakenPhoto()
                    )
                dividerVisible = false
                setCustomMargin(R.dimen.spacing_l)
            }

            // The progress bar is hidden exactly when the photo row is shown.
            binding.progressBarContainer.isVisible = !(type == 6 && automation())

            // The same draftProgress() value fills both the text label and the bar.
            binding.reportProgress.text = context.getString(R.string._100_completed).format(
                draftProgress()
            )

            binding.reportProgressBar.apply {
                setProgress(draftProgress())
                setProgressColor(greenColor)
                setProgressBackgroundColor(trackColor)
            }
        }
    }

    override fun getDefaultLayout(): Int {
        return R.layout.model_report_item
    }
}
