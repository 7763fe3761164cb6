/*
 * Renders one RemoteReport as a card whose colors, chips and visible fields depend on the
 * reportType given at construction. bind first derives an accent color and a card background color
 * from reportType, using isNew only for type 1. It then tints the chip backgrounds and the report
 * name with that accent and fills the date, time, route, district, person, section, title, chip
 * and new-marker views from the report. Several views are set in one place and then overridden
 * later in the same bind, so the order of steps matters. A tap on the card passes the report to
 * itemListener.
 */
package com.eldavel.epoxy.model

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.eldavel.R
import com.eldavel.databinding.ModelRemoteReportBinding
import com.eldavel.entity.RemoteReport
import com.eldavel.util.Util
import java.util.Date

@EpoxyModelClass
abstract class RemoteReportView(
    private val reportType: Int,
    private val reportStatus: Int
) :
    ViewBindingEpoxyModelWithHolder<ModelRemoteReportBinding>() {
    @EpoxyAttribute
    var report: RemoteReport? = null

    @EpoxyAttribute
    var itemListener: (RemoteReport) -> Unit = {}

    override fun getDefaultLayout() = R.layout.model_remote_report

    /**
     * mutate() gives this view its own drawable state, so recoloring one chip does not recolor
     * other views that share the same background resource. The cast requires the background to be
     * a GradientDrawable and throws ClassCastException otherwise.
     */
    private fun changeShapeColor(view: View, shapeColor: Int) {
        val shape = view.background.mutate()
        shape as GradientDrawable
        shape.setColor(shapeColor)
    }

    override fun ModelRemoteReportBinding.bind() {
        val binding = this
        val data = report ?: return
        val context = binding.root.context
        // Accent color by reportType: 0 and 6 use map_filter_report; 1 uses report_alert when the
        // report is new and report_default when it is not; 2 and 3 use report_type_warning; 7 and
        // 8 use report_default; any other value, such as 4 or 5, falls through to report_alert.
        val color = if (
            reportType == 0
            ||
            reportType == 6
        ) {
            ContextCompat.getColor(context, R.color.map_filter_report)
        } else {
            if (reportType == 1) {
                if (data.isNew)
                    ContextCompat.getColor(context, R.color.report_alert)
                else
                    ContextCompat.getColor(context, R.color.report_default)
            } else if (reportType == 3 || reportType == 2) {
                ContextCompat.getColor(context, R.color.report_type_warning)
            } else if (reportType == 7 || reportType == 8) {
                ContextCompat.getColor(context, R.color.report_default)
            } else {
                ContextCompat.getColor(context, R.color.report_alert)
            }
        }

        val companyColor = if (
            reportType == 0
            ||
            reportType == 6
        )
            ContextCompat.getColor(context, R.color.company_card_daily)
        else
            ContextCompat.getColor(context, R.color.white_container)


        with(binding) {
            companyContainer.setCardBackgroundColor(companyColor)
            changeShapeColor(dateChips, color)
            changeShapeColor(timeChips, color)
            // drafChips gets the accent color here, but the chip branch further down may repaint
            // it.
            changeShapeColor(drafChips, color)
            reportName.setTextColor(color)

            // Type 3 shows a month range from dateStart to dateEnd and hides the time chip. Every
            // other type shows the createdAt date and time.
            dateChips.text = if (reportType == 3)
                String.format(
                    context.getString(R.string.month_range_format),
                    Util.fullFormattedMonth(Date(data.dateStart)),
                    Util.fullFormattedMonth(Date(data.dateEnd))
                )
            else
                Util.simpleFormattedDate(Date(data.createdAt))
            timeChips.apply {
                visibility =
                    if (reportType == 3) View.GONE else View.VISIBLE
                text = Util.simpleFormattedTime(Date(data.createdAt))
            }
            reportName.text = data.categoryName
            reportRute.text = data.route
            districtName.text = data.districtName

            companyContainer.setOnClickListener {
                itemListener(data)
            }
            // Types 2, 5 and 6 show the report's user, and an empty or blank user hides it. Other
            // types show the company instead. If company is null, userName and div4 are not
            // touched at all and keep their state from an earlier bind. div4 becomes INVISIBLE
            // rather than GONE, so it still takes up its space.
            if (reportType == 2 || reportType == 5 || reportType == 6) {
                userName.apply {
                    visibility =
                        if (data.user.isEmpty() || data.user.isBlank()) View.GONE else View.VISIBLE
                }
                div4.visibility = if (
                    data.user.isEmpty()
                    || data.user.isBlank()
                )
                    View.INVISIBLE else View.VISIBLE
                userName.text = data.user
            } else {
                data.company?.let {
                    userName.apply {
                        visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
                    }
                    div4.visibility = if (it.isEmpty()) View.INVISIBLE else View.VISIBLE
                    userName.text = it
                }
            }
            val sectionNumber =
                if (data.section.isEmpty()) 0.0 else data.section.toDouble()

            // Example: a section of "12" with a sectionEnd of "15" gives the formatted 12.0
            // followed by " - 15". A null or empty sectionEnd gives only the formatted start.
            val sectionText = data.sectionEnd?.let {
                if (it.isNotEmpty())
                    "${
                        String.format(
                            context.getString(R.string.section_number_format),
                            sectionNumber
                        )
                    } - $it"
                else
                    String.format(
                        context.getString(R.string.section_number_format),
                        sectionNumber
                    )
            } ?: String.format(
                context.getString(R.string.section_number_format),
                sectionNumber
            )

            section.text = sectionText
            divider.visibility =
                if (reportType == 5)
                    View.VISIBLE
                else
                    View.GONE
            title.visibility =
                if (reportType == 5)
                    View.VISIBLE
                else
                    View.GONE

            // Only type 5 shows the title. With zero responses it reads no_response_yet in the
            // alert color with an icon. Otherwise it gets the default text and color and its icon
            // is cleared.
            if (reportType == 5 && data.totalResponse == 0) {
                title.apply {
                    text = context.getString(R.string.no_response_yet)
                    setTextColor(ContextCompat.getColor(context, R.color.report_alert))
                    setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.drawable.ic_no_response,
                        0,
                        0,
                        0
                    )
                }
            } else {
                title.apply {
                    text = context.getString(R.string.report_title_default)
                    setTextColor(ContextCompat.getColor(context, R.color.report_default))
                    setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                }
            }

            reportProgress.visibility = View.GONE

            reportProgressBar.visibility = View.GONE
            // The chip has three modes. Type 2 with a nonzero warning count shows that count. Type
            // 7 shows a warning or quantity label, chosen by data.type. Everything else shows the
            // star rating, or no_rating_yet when stars is 0.
            if (reportType == 2 && data.totalWarning != 0) {
                drafChips.visibility = View.VISIBLE
                val colorWarning = if (reportType == 2)
                    ContextCompat.getColor(context, R.color.warning_chip)
                else
                    ContextCompat.getColor(context, R.color.draft_chip)
                changeShapeColor(drafChips, colorWarning)
                drafChips.text = String.format(
                    context.getString(R.string.warning_count_format),
                    data.totalWarning
                )
            } else if (reportType == 7) {
                drafChips.apply {
                    visibility = View.VISIBLE
                    text = if (data.type == "warning")
                        context.getString(R.string.chip_warning)
                    else
                        context.getString(R.string.chip_quantity)
                    val quantityColor = ContextCompat.getColor(context, R.color.report_default)
                    changeShapeColor(this, quantityColor)
                    setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                }
            } else {
                with(drafChips) {
                    visibility = if (data.stars != 0) View.VISIBLE else View.GONE
                    if (data.stars != 0) {
                        changeShapeColor(this, color)
                        setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_star_small, 0, 0, 0)
                        text = data.stars.toString()
                    } else {
                        changeShapeColor(this, ContextCompat.getColor(context, R.color.report_default))
                        setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)

                        text = context.getString(R.string.no_rating_yet)
                    }
                }
            }

            //new instruction notes
            newInstructionView.visibility =
                if (data.isNew && reportType == 1)
                    View.VISIBLE
                else
                    View.GONE
            newTextView.visibility =
                if (data.isNew && reportType == 1)
                    View.VISIBLE
                else
                    View.GONE
        }
    }
}
