/*
 * Turns one DetailInspection and a connection flag into the rows of an Epoxy list. With data, it
 * adds a header, a work info section with status and an optional linked-report button, one row per
 * quantity, a map, and an optional edit section. With a null inspection it adds only an error
 * page, whose icon, message and type depend on the flag. Every click is forwarded to the
 * DetailInspectionListener passed in.
 */
package com.eldavel.epoxy.controller

import android.content.Context
import com.airbnb.epoxy.AutoModel
import com.airbnb.epoxy.Typed2EpoxyController
import com.eldavel.R
import com.eldavel.entity.DetailInspection
import com.eldavel.entity.ErrorPageConfig
import com.eldavel.epoxy.listener.DetailInspectionListener
import com.eldavel.epoxy.model.ActionButtonView_
import com.eldavel.epoxy.model.DetailHeaderView_
import com.eldavel.epoxy.model.DetailInspectionStatusView_
import com.eldavel.epoxy.model.DividerView_
import com.eldavel.epoxy.model.ErrorPageView_
import com.eldavel.epoxy.model.MapReportView_
import com.eldavel.epoxy.model.RemoteQuantityItemView_
import com.eldavel.epoxy.model.TitleItemView_
import java.util.UUID

class DetailInspectionController(
    private val context: Context,
    private val listener: DetailInspectionListener
) : Typed2EpoxyController<DetailInspection, Boolean>() {

    /**
     * Epoxy creates this model and gives it a stable id, so the error page keeps the same identity
     * across rebuilds, unlike the randomly keyed rows.
     */
    @AutoModel
    lateinit var errorPageView: ErrorPageView_

    private fun showDivider(
        key: String,
        showDivider: Boolean = true,
        color: Int = R.color.grey50,
        space: Int = 16
    ) {
        // The fresh random UUID in front of the key keeps divider ids distinct even when the same
        // key is passed more than once in one build.
        DividerView_()
            .id("${UUID.randomUUID()}-$key")
            .color(color)
            .space(space)
            .addIf(showDivider, this)
    }

    private fun showTitle(title: String, showTitle: Boolean = true) {
        // The id comes from the title text, so a title keeps its id across rebuilds as long as its
        // text is unchanged.
        TitleItemView_()
            .id("$title-report-title")
            .title(title)
            .titleColor(R.color.textBlack)
            .addIf(showTitle, this)
    }

    override fun buildModels(data: DetailInspection?, currentConnection: Boolean) {
        // Worked out up front so the error page is added only when no inspection was given; with
        // data, the error page is left out entirely.
        val errorPageModel = data == null

        data?.let { inspection ->
            DetailHeaderView_()
                .id(UUID.randomUUID().toString())
                .actionListener(listener)
                .detailReport(inspection)
                .addTo(this)

            //Work Info Section
            val titleWorkInfo = context.getString(R.string.work_information)
            showTitle(titleWorkInfo)

            DetailInspectionStatusView_()
                .id("inspection-info-section-${UUID.randomUUID()}")
                .detailReport(inspection)
                .buttonAction {
                    listener.onInspectionClicked(inspection.reportId)
                }
                .addTo(this)

            // Shown only when the inspection links to a report, and it opens the same report as
            // tapping the status row above.
            ActionButtonView_()
                .id("view-report-button")
                .buttonText(context.getString(R.string.view_report))
                .buttonColor(R.color.grey50)
                .buttonAction {
                    listener.onInspectionClicked(inspection.reportId)
                }
                .buttonTextColor(R.color.textBlack)
                .hasIcon(true)
                .iconRes(R.drawable.ic_linked_report)
                .addIf(inspection.reportId != null, this)

            // Each quantity's own uuid is its id, so one row is added per quantity and an empty
            // list adds none.
            inspection.quantities.forEach {
                RemoteQuantityItemView_()
                    .id(it.uuid)
                    .quantity(it)
                    .addTo(this)
            }

            //Map Section
            showDivider("map-section")
            val mapTitle = context.getString(R.string.map)
            showTitle(mapTitle)

            MapReportView_()
                .id("map-report-view")
                .latitude(inspection.latitude)
                .longitude(inspection.longitude)
                .mapListener {
                    listener.onViewClicked(2)
                }
                .addTo(this)

            //Other Section
            val titleEdit = context.getString(R.string.edit)
            // The title and the button below share one condition, so the whole edit section
            // appears or disappears together depending on defectWebView.
            showTitle(titleEdit, inspection.defectWebView != null)
            ActionButtonView_()
                .id("edit-report-button")
                .buttonText(context.getString(R.string.change_details))
                .buttonColor(R.color.grey50)
                .buttonAction {
                    listener.onViewDefectClicked()
                }
                .buttonTextColor(R.color.textBlack)
                .hasIcon(true)
                .iconRes(R.drawable.ic_arrow_forward_24px)
                .addIf(
                    inspection.defectWebView != null,
                    this
                )
        }

        if (errorPageModel) {
            // Example: offline gives errorType 1 with the cloud-off icon and the generic error
            // message, while online gives 0 with the location-disabled icon and the location
            // message. The same errorType is handed back through onActionButtonClicked when the
            // page's button is tapped.
            val errorType = if (!currentConnection) 1 else 0
            val errorIcon = if (currentConnection) R.drawable.ic_location_disabled_24px else R.drawable.ic_cloud_off_24px
            val errorMessage = if (currentConnection) R.string.error_location_message else R.string.error_message

            val errorConfig = ErrorPageConfig(
                context.getString(errorMessage),
                errorIcon,
                errorType
            )

            errorPageView
                .errorConfig(errorConfig)
                .buttonAction { listener.onActionButtonClicked(errorType) }
                .addIf(errorPageModel, this)
        }
    }
}
