/*
 * Epoxy model that renders one report program as a row with its creation date, formatted section
 * and user, and calls itemListener when the menu area is tapped.
 */
package com.eldavel.epoxy.model

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.eldavel.R
import com.eldavel.databinding.ModelReportProgramBinding
import com.eldavel.entity.ReportProgram
import com.eldavel.util.Util
import java.util.Date

@EpoxyModelClass
abstract class ReportProgramView : ViewBindingEpoxyModelWithHolder<ModelReportProgramBinding>() {

    @EpoxyAttribute
    var report: ReportProgram? = null

    @EpoxyAttribute
    var itemListener: () -> Unit = {}

    override fun ModelReportProgramBinding.bind() {
        val binding = this
        report?.apply {
            val context = binding.root.context

            // The Date constructor reads createdAt as epoch milliseconds.
            binding.dateTextView.text = Util.formattedDate(
                Date(createdAt)
            )
            // this.section reads the report's field, since a local of the same name is being
            // declared on this line.
            val section = context.getString(R.string.section).format(this.section)
            binding.sectionTextView.text = section
            binding.userTextView.text = user

            binding.menuContainer.setOnClickListener {
                // The callback takes no argument, so the caller must capture which report it
                // belongs to.
                itemListener.invoke()
            }
        }

    }

    override fun getDefaultLayout(): Int {
        return R.layout.model_report_program
    }
}
