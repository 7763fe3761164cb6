/*
 * Epoxy model that fills the detail header from one BaseDetailReport. The value of
 * report.reportType() decides which rows are shown and what they say. Each block of bind reads the
 * report and writes into one bound view, and nothing is bound while detailReport is null. Taps go
 * out through buttonAction and the optional actionListener, which also receives dial and message
 * requests from the contact rows. When reportType() is 3 the report must be a
 * BaseDetailInstructionReport, and when it is 1 it must be a DetailInstruction, or the casts below
 * throw.
 */
package com.eldavel.epoxy.model

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.eldavel.R
import com.eldavel.databinding.ModelDetailHeaderBinding
import com.eldavel.entity.BaseDetailInstructionReport
import com.eldavel.entity.BaseDetailReport
import com.eldavel.entity.DetailInstruction
import com.eldavel.epoxy.listener.ActionListener
import com.eldavel.util.Util
import com.eldavel.util.applyUnderline
import java.util.Date

@EpoxyModelClass
abstract class DetailHeaderView : ViewBindingEpoxyModelWithHolder<ModelDetailHeaderBinding>() {

    @EpoxyAttribute var detailReport: BaseDetailReport? = null
    @EpoxyAttribute var buttonAction: () -> Unit = {}
    /**
     * Nullable, and every call through it uses ?., so with no listener set, taps, dials and
     * messages are dropped.
     */
    @EpoxyAttribute var actionListener: ActionListener? = null

    override fun ModelDetailHeaderBinding.bind() {
        val binding = this
        detailReport?.let { report ->
            with(binding) {
                // createdAt() below is passed to java.util.Date, so it is read as epoch
                // milliseconds before Util formats it for the underlined date row.
                val context = root.context

                // Date
                dateTimeView.applyUnderline(Util.formattedDate(Date(report.createdAt())))

                // The date row is hidden only for type 3, which shows its program start and end in
                // dateContainer further down.
                dateTimeView.visibility = if (report.reportType() != 3) View.VISIBLE else View.GONE

                dateTimeView.setOnClickListener {
                    actionListener?.onViewClicked(12)
                }

                // Notes
                cardNotes.visibility = if (report.remarkText() != null) View.VISIBLE else View.GONE
                // The notes text is written only when present. When it is absent the card is
                // hidden, so leftover text from a recycled view is not seen.
                report.remarkText()?.let { notesTextView.text = it }

                // Category
                with(categoryNameView) {
                    text = report.categoryName()
                    // Only type 3 passes the category name through applyUnderline. Other types
                    // keep the plain text set just above.
                    if (report.reportType() == 3) {
                        applyUnderline(text.toString())
                    }
                }


                // KLTS
                with(locationNameView) {
                    title = report.districtName()
                    subTitle = report.routeName
                }

                // Section
                val section = if (report.sectionEnd == null) report.sectionStart else
                    String.format(context.getString(R.string.two_string_concatenation), report.sectionStart, report.sectionEnd)

                // section is sectionStart alone when sectionEnd is null. Otherwise start and end
                // fill the two placeholders of the two_string_concatenation format.
                sectionView.apply {
                    title = context.getString(R.string.section, section)
                    subTitle = String.format("%s", section)
                }

                // Company
                with(companyName) {
                    title = context.getString(R.string.constructor)
                    subTitle = report.companyName()
                    visibility = if (report.companyName() == null) View.GONE else View.VISIBLE
                    bindContact(report.companyContactInfo(), { actionListener?.onDialClicked(it) },
                        { actionListener?.onMessageClicked(it) })
                }

                // Program date range from to date view
                if (report.reportType() == 3) {
                    dateContainer.visibility = View.VISIBLE
                    // This cast throws ClassCastException unless a type 3 report is a
                    // BaseDetailInstructionReport. After it, Kotlin smart-casts report, so
                    // programStart and programEnd can be read.
                    report as BaseDetailInstructionReport
                    val from = Util.simpleFormattedDate(Date(report.programStart))
                    val to = Util.simpleFormattedDate(Date(report.programEnd))
                    fromDateView.text = from
                    toDateView.text = to
                } else {
                    dateContainer.visibility = View.GONE
                }

                // Date range
                if (report.reportType() == 3) {
                    report as BaseDetailInstructionReport
                    // For type 3, both the range row and the spec button are hidden, though the
                    // row still gets its texts and the button its click handler.
                    dateRangeTextVew.visibility = View.GONE
                    seeSpecButton.visibility = View.GONE
                    val dateRangeFormat = context.getString(R.string.two_string_concatenation)
                    val from = Util.simpleFormattedDate(Date(report.programStart))
                    val to = Util.simpleFormattedDate(Date(report.programEnd))
                    dateRangeTextVew.apply {
                        title = context.getString(R.string.tempoh)
                        subTitle = String.format(dateRangeFormat, from, to)
                        dividerVisible = report.reportType() == 3
                    }
                    seeSpecButton.setOnClickListener { buttonAction.invoke() }
                } else if (report.reportType() == 1) {
                    seeSpecButton.visibility = View.GONE
                    // A type 1 report must be a DetailInstruction. The alternative company row is
                    // shown and filled only when company is set and status equals 2.
                    report as DetailInstruction
                    if (report.company != null && report.status == 2) {
                        with(dateRangeTextVew) {
                            visibility = View.VISIBLE
                            title = context.getString(R.string.alternative_company)
                            subTitle = report.company
                            dividerVisible = report.reportType() == 3
                        }
                    }
                }

                // Done Status
                with(warningTextView) {
                    // This row is shown only for type 5. When done is true it uses the green
                    // complete pair; otherwise it uses the warning color and exclamation icon.
                    visibility = if (report.reportType() == 5) View.VISIBLE else View.GONE
                    subTitle = report.doneStatus
                    subTitleColor = if (report.done) R.color.green else R.color.warning
                    icon = if (report.done) R.drawable.ic_status_complete else R.drawable.ic_exclamation
                    dividerVisible = false
                }


                // Doer
                val doerTitle = when(report.reportType()) {
                    // Types 3, 1, 6 and 5 each get their own title string, and any other type
                    // falls back to penyelia.
                    3 -> context.getString(R.string.pelaksana)
                    1 -> context.getString(R.string.recipient)
                    6 -> context.getString(R.string.pekerja)
                    5 -> context.getString(R.string.pengarah)
                    else -> context.getString(R.string.penyelia)
                }
                penerimaTextView.title = doerTitle
                penerimaTextView.subTitle = report.userName
                penerimaTextView.bindContact(report.contactInfo(), { actionListener?.onDialClicked(it) },
                    { actionListener?.onMessageClicked(it) })
                // The divider follows whether the warning row is visible, so it must be computed
                // after warningTextView is bound above.
                penerimaTextView.dividerVisible = warningTextView.visibility == View.VISIBLE

                // Person who give instruction
                with(instructionTextView) {
                    visibility = if (report.instructionAssignor != null) View.VISIBLE else View.GONE
                    title = context.getString(R.string.penyelia_penyenggaraan)
                    subTitle = report.instructionAssignor
                    // The divider follows the visibility of the person row above it.
                    dividerVisible = penerimaTextView.visibility == View.VISIBLE
                }

            }
        }
    }

    override fun getDefaultLayout(): Int = R.layout.model_detail_header

    companion object
}
