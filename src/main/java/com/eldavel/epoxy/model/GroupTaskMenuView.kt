/*
 * Renders one task-menu row: an icon, a title and a status line whose text and color depend on
 * whether the menu is validated and on the concrete report type held in its baseReportMenu. When
 * validated, binding runs in two passes over that type: the first picks a message template, and
 * the second decides whether the template is formatted, replaced or dropped. A later notes check
 * can override the status color, and a tap hands the bound menu to itemListener.
 */
package com.eldavel.epoxy.model

import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.eldavel.R
import com.eldavel.databinding.ModelGroupTaskMenuBinding
import com.eldavel.entity.GroupTaskMenu
import com.eldavel.report.ReportChecklist
import com.eldavel.report.ReportContractor
import com.eldavel.report.ReportDocket
import com.eldavel.report.ReportMonth
import com.eldavel.report.ReportNotes
import com.eldavel.report.ReportPhoto
import com.eldavel.report.ReportQuantity
import com.eldavel.report.ReportText
import com.eldavel.report.ReportTools
import com.eldavel.util.Util
import java.util.Date

@EpoxyModelClass()
abstract class GroupTaskMenuView : ViewBindingEpoxyModelWithHolder<ModelGroupTaskMenuBinding>() {

  @EpoxyAttribute var groupTaskMenu: GroupTaskMenu? = null
  /**
   * Zero is the only value that turns on the photo count and mode check below; any other value
   * shows the add-more-photos prompt instead.
   */
  @EpoxyAttribute var reportType = 0

  /**
   * Receives the same GroupTaskMenu instance that was bound, captured when the click listener is
   * set.
   */
  @EpoxyAttribute var itemListener : (GroupTaskMenu) -> Unit = { }

  override fun ModelGroupTaskMenuBinding.bind() {
    val binding = this
    val context = binding.root.context
    if (groupTaskMenu != null) groupTaskMenu?.let {

      binding.iconView.setImageResource(it.icon)
      binding.taskTitle.setText(it.title)
      // The raw taskStatus is shown first and stays when the menu is not validated; the validated
      // branch below overwrites it.
      binding.taskValidation.setText(it.taskStatus)
      var validationColor = if (it.validated) {
        ContextCompat.getColor(context, R.color.colorPrimary)
      } else {
        ContextCompat.getColor(context, R.color.colorRed)
      }
      binding.taskValidation.setTextColor(validationColor)
      if (it.validated) {
        // Holds a format template chosen by report type; the second type check below decides how,
        // or whether, it is filled.
        var tvString = ""
        if (it.baseReportMenu is ReportPhoto) {
          val photo = it.baseReportMenu as ReportPhoto
          if (reportType != 0) {
            tvString = context.getString(R.string.sro_add_more_photos)
          } else {

            // Example: mode "selepas" with totalPhoto 3 of totalCategoryPhoto 5 turns red and uses
            // sro_photos_not_inserted; mode "semasa" with 5 of 5 still turns red and uses the
            // during message.
            if (photo.totalPhoto < photo.totalCategoryPhoto || photo.photoMode != "selepas") {
              binding.taskValidation.setTextColor(ContextCompat.getColor(context, R.color.colorRed))
              when (photo.photoMode) {
                "sebelum" -> {
                  tvString = context.getString(R.string.sro_photos_not_inserted_before)
                }
                "semasa" -> {
                  tvString = context.getString(R.string.sro_photos_not_inserted_during)
                }
                else -> {
                  tvString = context.getString(R.string.sro_photos_not_inserted)
                }
              }
            } else {
              tvString = context.getString(R.string.sro_add_more_photos)
            }
          }
        } else if (it.baseReportMenu is ReportQuantity) {
          tvString = context.getString(R.string.sro_number_of_quantity)
        } else if (it.baseReportMenu is ReportChecklist) {
          tvString = context.getString(R.string.sro_number_of_checklist)
        } else if (it.baseReportMenu is ReportTools) {
          tvString = context.getString(R.string.display_validation_tool)
        } else if (it.baseReportMenu is ReportDocket) {
          tvString = context.getString(R.string.sro_docket_no)
        } else if (it.baseReportMenu is ReportMonth) {
          tvString = context.getString(R.string.sro_month)
        } else if (it.baseReportMenu is ReportNotes) {
          tvString = context.getString(R.string.sro_display_notes)
        } else if (it.baseReportMenu is ReportText) {
          tvString = context.getString(R.string.sro_display_notes)
        } else if (it.baseReportMenu is ReportContractor) {
          tvString = context.getString(R.string.settings_contractor)
        } else {
          tvString = context.getString(R.string.settings_contractor)
        }

        // Second pass over the same type checks; the branch order here must match the first chain
        // for the right template to reach the right formatting.
        if (it.baseReportMenu is ReportDocket) {
          // A docket shows its docketNo directly, so the template from the first pass is not used.
          val item =
              (it.baseReportMenu as ReportDocket?)?.docketNo
          binding.taskValidation.setText(item)
        } else if (it.baseReportMenu is ReportMonth) {
          var reportMonth = it.baseReportMenu as ReportMonth
          // Start and end values are wrapped in Date and formatted by Util, then fill the two
          // placeholders of the sro_month template.
          val startDate = Util.simpleFormattedDate(Date(reportMonth.startDate!!))
          val endDate = Util.simpleFormattedDate(Date(reportMonth.endDate!!))
          tvString = String.format(tvString, startDate, endDate)
          binding.taskValidation.setText(tvString)
        } else if (it.baseReportMenu is ReportText) {
          binding.taskValidation.setText(context.getString(R.string.chap5_row2_title))
        } else if (it.baseReportMenu is ReportContractor) {
          val item =
            (it.baseReportMenu as ReportContractor?)?.contractor
          // Shows the companyName of the first contractor in the list.
          binding.taskValidation.setText(item?.get(0)?.companyName)
        } else {
          // Photo, quantity, checklist, tools, notes and any other type land here; String.format
          // ignores extra arguments, so a photo message without a placeholder is shown unchanged.
          var item = it.baseReportMenu?.getNumberItem()
          tvString = String.format(tvString, item)
          binding.taskValidation.setText(tvString)
        }
      }

      // Runs whether or not the menu is validated and after all other color choices, so an
      // unvalidated notes report shows orange instead of red or primary.
      if (it.baseReportMenu is ReportNotes) {
        val item =
          (it.baseReportMenu as ReportNotes)
        if (!item.isValidated)
          binding.taskValidation.setTextColor(ContextCompat.getColor(context, R.color.colorOrange))
      }

      // Replaced on every bind, so a recycled view always reports the menu it currently shows.
      binding.menuContainer.setOnClickListener { _ ->
        itemListener.invoke(it)
      }
    }
  }
  override open fun getDefaultLayout() = R.layout.model_group_task_menu
}
