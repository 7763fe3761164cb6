/*
 * Turns one DetailInstruction and a connection flag into Epoxy list rows. With data, it adds a
 * header, optional tips, and quantity and program rows with dividers. It then adds a related
 * reports summary, a map shown only when online and allowed, and an "other" section of up to five
 * action buttons, each gated by its own field. A null instruction yields only the error page,
 * configured from the connection flag as in the inspection controller. Clicks go to the
 * DetailInstructionListener.
 */
package com.eldavel.epoxy.controller

import android.content.Context
import com.airbnb.epoxy.AutoModel
import com.airbnb.epoxy.Typed2EpoxyController
import com.eldavel.R
import com.eldavel.entity.DetailInstruction
import com.eldavel.entity.ErrorPageConfig
import com.eldavel.epoxy.listener.DetailInstructionListener
import com.eldavel.epoxy.model.ActionButtonView_
import com.eldavel.epoxy.model.DailyReportProgramView_
import com.eldavel.epoxy.model.DetailHeaderView_
import com.eldavel.epoxy.model.DividerView_
import com.eldavel.epoxy.model.ErrorPageView_
import com.eldavel.epoxy.model.InstructionTipsView_
import com.eldavel.epoxy.model.MapReportView_
import com.eldavel.epoxy.model.RemoteQuantityItemView_
import com.eldavel.epoxy.model.TitleItemView_
import java.util.UUID

class DetailInstructionController(
    private val context: Context,
    private var listener: DetailInstructionListener
) : Typed2EpoxyController<DetailInstruction, Boolean>() {

    @AutoModel
    lateinit var errorPageView: ErrorPageView_

    /**
     * Dividers here always use 16 spacing; only colour and visibility vary. The random UUID prefix
     * lets the "quantity-divider" key repeat many times in one build.
     */
    private fun showDivider(key: String, showDivider: Boolean = true, color: Int = R.color.grey50) {
        DividerView_()
            .id("${UUID.randomUUID()}-$key")
            .color(color)
            .space(16)
            .addIf(showDivider, this)
    }

    private fun showTitle(title: String, showTitle: Boolean = true) {
        TitleItemView_()
            .id("$title-report-title")
            .title(title)
            .titleColor(R.color.textBlack)
            .addIf(showTitle, this)
    }

    override fun buildModels(data: DetailInstruction?, currentConnection: Boolean) {
        val errorPageModel = data == null

        data?.let { instruction ->

            DetailHeaderView_()
                .id(UUID.randomUUID().toString())
                .actionListener(null)
                .detailReport(instruction)
                .addTo(this)

            // Tips appear only while showButton equals "start_report".
            InstructionTipsView_()
                .id("instruction-tips")
                .addIf(instruction.showButton == "start_report", this)

            // A null quantities list adds nothing. Otherwise each quantity gets its own row
            // followed by a grey33 divider, so three quantities give six models.
            instruction.quantities?.forEach {
                RemoteQuantityItemView_()
                    .id("work-group-${UUID.randomUUID()}")
                    .quantity(it)
                    .addTo(this)
                showDivider("quantity-divider", color = R.color.grey33)
            }

            // When a program is present, it is shown as one more quantity row with its own divider
            // after the quantities.
            instruction.program?.let { program ->
                RemoteQuantityItemView_()
                    .id("work-group-${UUID.randomUUID()}")
                    .quantity(program)
                    .addTo(this)
                showDivider("quantity-divider", color = R.color.grey33)
            }

            // For a non-null but empty list, neither the title nor the summary row is added. For a
            // list of four, the row shows a total of 4, and tapping it passes the whole list to
            // onViewSiteProgressClicked.
            instruction.reportsProgram?.let {
                showTitle(context.getString(R.string.related_reports), it.isNotEmpty())
                DailyReportProgramView_()
                    .id("related-report")
                    .totalReport(it.size)
                    .viewListener {
                        listener.onViewSiteProgressClicked(it)
                    }
                    .addIf(it.isNotEmpty(), this)
            }

            // The divider, title and map share one condition, so the whole map section is hidden
            // without a connection or when showLocationMap is false.
            showDivider("location-divider", currentConnection && instruction.showLocationMap)
            val mapTitle = context.getString(R.string.map)
            showTitle(mapTitle, currentConnection && instruction.showLocationMap)
            MapReportView_()
                .id("map-report-view")
                .latitude(instruction.latitude)
                .longitude(instruction.longitude)
                .mapListener {
                    listener.onLocationMapClicked()
                }
                .addIf(currentConnection && instruction.showLocationMap, this)

            // True if at least one of the five buttons below may appear. The divider and Edit
            // title follow it, while each button still checks its own condition.
            val showOtherSection = instruction.isCanEdit
                    || instruction.summaryUrl != null
                    || instruction.program?.stripMapUrl != null
                    || instruction.siteProgressUrl != null
                    || instruction.showButtonInspection
            showDivider("others-divider", showOtherSection)
            //Other Section
            val titleEdit = context.getString(R.string.edit)
            showTitle(titleEdit, showOtherSection)
            ActionButtonView_()
                .id("edit-program-button")
                .buttonText(context.getString(R.string.edit_program))
                .buttonColor(R.color.grey50)
                .buttonAction {
                    listener.onEditProgramButtonClicked()
                }
                .buttonTextColor(R.color.textBlack)
                .hasIcon(true)
                .iconRes(R.drawable.ic_edit_24px)
                .addIf(
                    instruction.isCanEdit,
                    this
                )

            ActionButtonView_()
                .id("summary-program-button")
                .buttonText(context.getString(R.string.site_progress))
                .buttonColor(R.color.grey50)
                .buttonAction {
                    // The !! holds because this button is added only when siteProgressUrl is
                    // non-null, and the click reads the same instruction captured at build time.
                    listener.onSummaryClicked(instruction.siteProgressUrl!!)
                }
                .buttonTextColor(R.color.textBlack)
                .hasIcon(true)
                .iconRes(R.drawable.ic_arrow_forward_24px)
                .addIf(
                    instruction.siteProgressUrl != null,
                    this
                )

            ActionButtonView_()
                .id("inspection-button")
                .buttonText(context.getString(R.string.view_inspection))
                .buttonColor(R.color.grey50)
                .buttonAction {
                    listener.onInspectionClicked(instruction.inspectionId!!)
                }
                .buttonTextColor(R.color.textBlack)
                .hasIcon(true)
                .iconRes(R.drawable.ic_arrow_forward_24px)
                .addIf(
                    instruction.showButtonInspection,
                    this
                )

            ActionButtonView_()
                .id("summary-button")
                .buttonText(context.getString(R.string.report_summary))
                .buttonColor(R.color.grey50)
                .buttonAction {
                    // Uses the same onSummaryClicked callback as the site progress button, only
                    // with summaryUrl.
                    listener.onSummaryClicked(instruction.summaryUrl!!)
                }
                .buttonTextColor(R.color.textBlack)
                .hasIcon(true)
                .iconRes(R.drawable.ic_arrow_forward_24px)
                .addIf(
                    instruction.summaryUrl != null,
                    this
                )

            // With no program the button is skipped. With a program it is added only when
            // stripMapUrl is set, which keeps the !! in the click from failing.
            instruction.program?.let {
                ActionButtonView_()
                    .id("strip-map-button")
                    .buttonText(context.getString(R.string.strip_map))
                    .buttonColor(R.color.grey50)
                    .buttonAction {
                        listener.onViewStripMapClicked(it.stripMapUrl!!)
                    }
                    .buttonTextColor(R.color.textBlack)
                    .hasIcon(true)
                    .iconRes(R.drawable.ic_edit_location_24px)
                    .addIf(it.stripMapUrl != null, this)
            }

        }

        if (errorPageModel) {
            // Same mapping as the inspection screen: offline gives errorType 1, the cloud-off icon
            // and the generic message. Online gives 0, the location-disabled icon and the location
            // message, and errorType is passed to onActionButtonClicked.
            val errorType = if (!currentConnection) 1 else 0
            val errorIcon = if (currentConnection) R.drawable.ic_location_disabled_24px else R.drawable.ic_cloud_off_24px
            val errorMessage = if (currentConnection) R.string.error_location_message else R.string.error_message
            errorPageView
                .errorConfig(
                    ErrorPageConfig(
                        context.getString(errorMessage),
                        errorIcon,
                        errorType
                    )
                )
                .buttonAction { listener.onActionButtonClicked(errorType) }
                .addIf(errorPageModel, this)
        }
    }
}
