/*
 * Epoxy model for a group that shows a list of RemoteReport items in a nested horizontal list,
 * with a month header. Each bind makes a new ProgramPreviewController, passes it viewAction and
 * the list, and attaches it to the inner RecyclerView.
 */
package com.eldavel.epoxy.model

import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.eldavel.R
import com.eldavel.databinding.ModelProgramPreviewGroupBinding
import com.eldavel.entity.RemoteReport
import com.eldavel.epoxy.controller.ProgramPreviewController
import com.eldavel.epoxy.listener.ReportListener
import com.eldavel.util.Util
import java.util.ArrayList
import java.util.Date

@EpoxyModelClass
abstract class ProgramPreviewGroupView : ViewBindingEpoxyModelWithHolder<ModelProgramPreviewGroupBinding>() {

    @EpoxyAttribute
    var viewAction: ReportListener? = null

    @EpoxyAttribute
    var programList: List<RemoteReport> = ArrayList()

    override fun ModelProgramPreviewGroupBinding.bind() {
        // A fresh controller on each bind, so the inner list always reflects the current
        // programList and listener.
        val controller = ProgramPreviewController(viewAction)
        controller.setData(programList)
        // The header takes the month of the first report's dateStart. With an empty list the date
        // text is left unchanged.
        if (programList.isNotEmpty()) {
            val date = programList[0].dateStart
            dateTextView.text = Util.simpleFormattedMonth(Date(date))
        }
        programRecyclerView.run {
            val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            setController(controller)
            // 16 dp is set between neighbouring items in the horizontal list.
            setItemSpacingDp(16)
            setLayoutManager(layoutManager)
        }
    }

    override fun getDefaultLayout(): Int = R.layout.model_program_preview_group
}
