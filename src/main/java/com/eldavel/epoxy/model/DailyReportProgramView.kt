/*
 * Epoxy model that shows totalReport as a counter and a button that calls viewListener with no
 * arguments. With the default values it shows 0, and the button does nothing.
 */
package com.eldavel.epoxy.model

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.eldavel.R
import com.eldavel.databinding.ModelDailyReportProgramBinding

@EpoxyModelClass
abstract class DailyReportProgramView : ViewBindingEpoxyModelWithHolder<ModelDailyReportProgramBinding>() {

    @EpoxyAttribute
    var totalReport: Int = 0

    @EpoxyAttribute
    var viewListener: () -> Unit = {}

    override fun getDefaultLayout(): Int = R.layout.model_daily_report_program

    override fun ModelDailyReportProgramBinding.bind() {
        reportCounter.text = totalReport.toString()
        viewButton.setOnClickListener {
            viewListener()
        }
    }
}
