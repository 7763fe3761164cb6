/*
 * Builds the task menu screen for one report: a navigation bar, then a title block, then one row
 * per group task menu. The report type and automation() decide which flags the views get, and
 * every click is forwarded to the TaskMenuListener.
 */
package com.eldavel.epoxy.controller

import com.airbnb.epoxy.Typed2EpoxyController
import com.eldavel.entity.BaseReport
import com.eldavel.entity.GroupTaskMenu
import com.eldavel.epoxy.listener.TaskMenuListener
import com.eldavel.epoxy.model.GroupTaskMenuView_
import com.eldavel.epoxy.model.InstructionTaskTitleView_
import com.eldavel.epoxy.model.ReportTaskNavigationView_
import java.util.UUID

class GroupTaskMenuController(private val taskMenuListener: TaskMenuListener) : Typed2EpoxyController<BaseReport, List<GroupTaskMenu>>() {


    override fun buildModels(report: BaseReport, groupTaskMenus: List<GroupTaskMenu>) {


        // For example, type 6 with automation() true gives hasTips true and hasRemove false, while
        // type 6 with automation() false gives hasTips false and hasRemove true.
        val hasTips = if((report.type == 6 && report.automation()) || report.type == 0)
            true else false

        val hasRemove = if(report.type == 6 && !report.automation())
            true else false


        // hasRemove feeds the hasCopy flag, and all four callbacks are wired whatever the flags
        // are.
        ReportTaskNavigationView_()
                .id("navigation")
                .hasTips(hasTips)
                .hasCopy(hasRemove)
                .onBackAction { taskMenuListener.onBackClicked() }
                .onTipsAction { taskMenuListener.onTipsClicked() }
                .onCopyAction { taskMenuListener.onCopyClicked() }
                .onRemoveAction { taskMenuListener.onRemoveClicked() }
                .addTo(this)


        // The map is shown for types 1, 3 and 5, and for type 6 only without automation; type 0
        // and any other value hide it.
        val isMapVisible = when {
            report.type == 6 &&  !report.automation()-> true
            report.type == 1 -> true
            report.type == 3 -> true
            report.type == 5 -> true
            else -> false
        }

        InstructionTaskTitleView_(isMapVisible)
                .id(UUID.randomUUID().toString())
                .report(report)
                .mapAction { taskMenuListener.onMapClicked() }
                .addTo(this)


        // Menu ids come straight from the data, so they must be unique within one build.
        groupTaskMenus.forEach{ menu ->
            GroupTaskMenuView_()
                    .id(menu.id)
                    .groupTaskMenu(menu)
                    .reportType(report.type)
                    .itemListener { taskMenuListener.onMenuClicked(menu) }
                    .addTo(this)
        }

    }
}
