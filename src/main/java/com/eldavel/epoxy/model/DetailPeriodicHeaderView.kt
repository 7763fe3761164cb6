/*
 * Epoxy model that fills the periodic work header from one DetailPeriodic: progress, SLK,
 * category, title, location, section, cost, contractors and the work date range. Missing values
 * are handled the same way in each row. Null text, a zero price, an empty contractor list or a
 * zero timestamp shows the na string in the warning color, while present values use charcoal.
 * Nothing is bound while detailPeriodic is null.
 */
package com.eldavel.epoxy.model

import android.text.SpannableString
import android.view.View
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.eldavel.R
import com.eldavel.databinding.ModelDetailPeriodicHeaderBinding
import com.eldavel.entity.DetailPeriodic
import com.eldavel.util.Util
import com.eldavel.util.applyUnderline
import java.util.Date

@EpoxyModelClass
abstract class DetailPeriodicHeaderView : ViewBindingEpoxyModelWithHolder<ModelDetailPeriodicHeaderBinding>() {

    @EpoxyAttribute var detailPeriodic: DetailPeriodic? = null

    override fun ModelDetailPeriodicHeaderBinding.bind() {
        val binding = this
        detailPeriodic?.let { report ->
            with(binding) {
                val context = root.context

                periodicProgress.apply {
                    // The bar shows only below 100. For example, progress 60 is drawn, and 100 or
                    // more hides it.
                    visibility = if (report.progress < 100) View.VISIBLE else View.GONE
                    progress = report.progress
                    hasStroke = true
                }

                // SLK
                with(slkView) {
                    applyUnderline(report.noSlk)
                }

                // Category
                categoryNameView.text = report.categoryName

                // Periodic Title
                with(workTitleView) {
                    title = context.getString(R.string.tajuk_kerja_label)
                    subTitle = report.workTitle ?: context.getString(R.string.na)
                    subTitleColor = if (report.workTitle == null) R.color.warning else R.color.charcoal
                }

                // KLTS
                with(locationNameView) {
                    // With a route, the title is the district and the subtitle is the route.
                    // Without one, the title falls back to the location string and the subtitle to
                    // na.
                    title = if (report.route == null) context.getString(R.string.location) else report.district
                    subTitle = report.route ?: context.getString(R.string.na)
                    subTitleColor = if (report.route == null) R.color.warning else R.color.charcoal
                }

                // Section
                with(sectionView) {
                    title = context.getString(R.string.section, report.section ?: context.getString(R.string.na))
                    subTitle = report.section ?: context.getString(R.string.na)
                    subTitleColor = if (report.section == null) R.color.warning else R.color.charcoal
                }

                // Cost
                with(costView) {
                    title = context.getString(R.string.cost)
                    // The float is turned into text before formatting. For example, 12.5f becomes
                    // "12.5" for Util.currencyFormat and is shown after "RM ".
                    subTitle =
                        if (report.price == 0f) context.getString(R.string.na)
                        else String.format("RM %s", Util.currencyFormat(report.price.toString()))
                    subTitleColor = if (report.price == 0f) R.color.warning else R.color.charcoal
                }

                // Contractor
                with(contractorView) {
                    title = context.getString(R.string.constructor)
                    subTitle =
                        if (report.contractors.isEmpty()) context.getString(R.string.na)
                        else buildString {
                            report.contractors.forEachIndexed { index, contractor ->
                                append(SpannableString("\u25CF $contractor"))
                                if (index < report.contractors.size - 1) {
                                    append("\n")
                                }
                            }
                        }
                    subTitleColor = if (report.contractors.isEmpty()) R.color.warning else R.color.charcoal
                }

                // Start end date
                val startDate = if (report.workStart == 0L) context.getString(R.string.na) else {
                    // A workStart of 0 shows na. Any other value is read by java.util.Date as
                    // epoch milliseconds and formatted by Util.
                    Util.simpleFormattedDate(Date(report.workStart))
                }
                val endDate = if (report.workEnd == 0L) context.getString(R.string.na) else {
                    Util.simpleFormattedDate(Date(report.workEnd))
                }

                // From date to date view
                with(fromDateView) {
                    text = startDate
                    // The color is resolved with ContextCompat.getColor because setTextColor takes
                    // a color value. The subTitleColor properties above are given R.color ids
                    // directly.
                    setTextColor(
                        if (report.workStart == 0L) ContextCompat.getColor(context, R.color.warning)
                        else ContextCompat.getColor(context, R.color.charcoal)
                    )
                }
                with(toDateView) {
                    text = endDate
                    setTextColor(
                        if (report.workEnd == 0L) ContextCompat.getColor(context, R.color.warning)
                        else ContextCompat.getColor(context, R.color.charcoal)
                    )
                }
            }
        }
    }

    override fun getDefaultLayout(): Int = R.layout.model_detail_periodic_header
}
