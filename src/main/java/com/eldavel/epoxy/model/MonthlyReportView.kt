/*
 * Renders one row of a monthly report list, binding a MonthlyReport and choosing the text,
 * visibility and styling of each field from reportType. Taps on the company container are
 * forwarded to itemListener. When report is null, bind returns at once and the views keep whatever
 * they showed before.
 */
package com.eldavel.epoxy.model

import android.annotation.SuppressLint
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.eldavel.R
import com.eldavel.databinding.ModelMonthlyReportItemBinding
import com.eldavel.entity.MonthlyReport

@SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
@EpoxyModelClass
abstract class MonthlyReportView :
    ViewBindingEpoxyModelWithHolder<ModelMonthlyReportItemBinding>() {

    override fun getDefaultLayout(): Int {
        return R.layout.model_monthly_report_item
    }

    @EpoxyAttribute
    var report: MonthlyReport? = null

    // 1 = by company, 2 = by month, 3 = overall total
    @EpoxyAttribute
    var reportType: Int = 1

    /**
     * Only the value "daerah" changes the layout here: it hides the company name when reportType
     * is 2.
     */
    @EpoxyAttribute
    var jkrType: String ?= null

    @EpoxyAttribute
    var itemListener: () -> Unit = {}

    override fun ModelMonthlyReportItemBinding.bind() {

        val report = report ?: return

        val context = root.context

        // Overall-total rows (type 3) put the number itself in the category slot, so a totalReport
        // of 15 shows "15". Every other type shows the category code.
        reportCategory.text = when (reportType) {
            3 -> report.totalReport.toString()
            else -> report.categoryCode
        }

        districtName.text = report.location

        companyName.run {
            // Types 1 and 2 show the company or the month. Type 3 and any unexpected value fall
            // back to the label_jumlah string.
            text =  when (reportType) {
               1 -> report.company
               2 -> report.month
               3 -> context.getString(R.string.label_jumlah)
               else -> context.getString(R.string.label_jumlah)
            }


            // The name is visible in every case except reportType 2 with jkrType "daerah". For
            // example, type 1 with "daerah" stays visible.
            isVisible = when (reportType) {
                1, 2  -> {
                    if (reportType == 2  && jkrType == "daerah"){
                        false
                    }else{
                        true
                    }
                }
                else -> true
            }

            // Passing the view's current typeface keeps its family and switches only the style:
            // normal for totals, bold otherwise.
            setTypeface(typeface, if (reportType == 3) Typeface.NORMAL else Typeface.BOLD)
           
            setTextColor(ContextCompat.getColor(context, if (reportType == 3) R.color.textColorSecondary else R.color.header_list_report_jkr_text_color))
            
        }

        reportRute.run {

            // The road-count line is hidden for the overall total, since that row already shows
            // the total in reportCategory.
            isVisible = when (reportType) {
                3 -> false
                else -> true
            }

            // label_road_report is used as a format string, with totalReport as its only argument.
            text = String.format(context.getString(R.string.label_road_report), report.totalReport)
        }

        // The listener is set again on every bind, so a tap always calls the itemListener of the
        // model currently bound.
        companyContainer.setOnClickListener {
            itemListener.invoke()
        }
    }

}
