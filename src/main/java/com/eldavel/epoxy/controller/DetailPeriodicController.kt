/*
 * Builds the list of views for one periodic detail screen with Epoxy from a nullable
 * DetailPeriodic and an online flag. When the data is present, buildModels stacks a header, a
 * work-method section, a map section and edit/history buttons, and each block is added or skipped
 * through addIf. The click lambdas forward to the listener, which is read when the user taps
 * rather than when the model is built. An error page is added when the data is null or the device
 * is offline, so offline with data shows both the content and the error page.
 */
package com.eldavel.epoxy.controller

import android.content.Context
import com.airbnb.epoxy.AutoModel
import com.airbnb.epoxy.Typed2EpoxyController
import com.eldavel.R
import com.eldavel.entity.DetailPeriodic
import com.eldavel.entity.ErrorPageConfig
import com.eldavel.epoxy.listener.DetailPeriodicListener
import com.eldavel.epoxy.model.ActionButtonView_
import com.eldavel.epoxy.model.DetailPeriodicHeaderView_
import com.eldavel.epoxy.model.DetailTitleView_
import com.eldavel.epoxy.model.DividerView_
import com.eldavel.epoxy.model.ErrorPageView_
import com.eldavel.epoxy.model.MapReportView_
import com.eldavel.epoxy.model.WarningListView_
import java.util.UUID

/**
 * Epoxy calls buildModels again each time setData(data, isOnline) is called, and every call starts
 * from an empty model list.
 */
class DetailPeriodicController(
    private val context: Context,
    listener: DetailPeriodicListener
) : Typed2EpoxyController<DetailPeriodic?, Boolean>() {
    /**
     * Nullable and filled in from the constructor argument in init, so the click lambdas use ?.
     * and do nothing if it is ever cleared.
     */
    private var listener: DetailPeriodicListener? = null

    @AutoModel
    lateinit var mapReportView: MapReportView_

    /**
     * Epoxy creates this model with a stable generated id before each build, so the error page
     * keeps its identity across rebuilds.
     */
    @AutoModel
    lateinit var errorPageView: ErrorPageView_

    init {
        this.listener = listener
    }

    /**
     * Each call makes a fresh random id, so a divider is never matched with the divider of the
     * previous build when Epoxy diffs.
     */
    private fun showDivider(key: String, visible: Boolean = true) {
        DividerView_(
        ).id("${UUID.randomUUID()}-$key")
            .color(R.color.color_divider_items)
            .addIf(visible, this)
    }

    /**
     * The id is built from the title text, so two titles with the same text in one build would
     * share an id. The error line is shown only when showErrorText is true.
     */
    private fun showTitle(
        title: String,
        visible: Boolean = true,
        backgroundColor: Int = R.color.color_divider_items,
        textColor: Int = R.color.textColorPrimary,
        subtitle: String? = null,
        subtitleColor: Int = R.color.textColorPrimary,
        errorText: String? = null,
        showErrorText: Boolean = false
    ) {
        DetailTitleView_(
        ).id("$title-report-title")
            .title(title)
            .subtitle(subtitle)
            .backgroundColor(backgroundColor)
            .textColor(textColor)
            .subtitleColor(subtitleColor)
            .showErrorText(showErrorText)
            .errorText(errorText)
            .addIf(visible, this)
    }

    /**
     * Data and control only flow one way, from the two arguments into models, and the order of the
     * add calls is the order on screen.
     */
    override fun buildModels(data: DetailPeriodic?, isOnline: Boolean) {
        // The value is true for null data, for offline, or for both. It is computed before the
        // data block so the error section below is independent of it.
        val showError = data == null || !isOnline

        data?.let {
            DetailPeriodicHeaderView_(
            ).id("detail-periodic-header")
                .detailPeriodic(it)
                .addTo(this@DetailPeriodicController)

            // TITULO METODOLOGIA DE TRABAJO TRANSVERSA
            val titleWorkMethod = context.getString(R.string.detail_title_work_method)
            val errorWorkMethod = context.getString(R.string.txt_error_work_method)
            // The section title always shows, and it switches to its error text when workMethod is
            // empty. The notes list below is added only in the opposite case, so exactly one of
            // the two explains the section.
            showTitle(titleWorkMethod,
                errorText = errorWorkMethod,
                showErrorText = it.workMethod.isEmpty())
            // METODOLOGIA DE TRABAJO TRANSVERSA
            WarningListView_(
            ).id("work_method")
                .notes(it.workMethod)
                .limitTheText(false)
                .icon(R.drawable.ic_work_report_method)
                .backgroundColor(R.color.color_divider_items)
                .addIf(it.workMethod.isNotEmpty(), this)

            // MAPA UBICACION TRANSVERSA
            val isCoordinatorsVerify = it.latitude != 0.0 && it.longitude != 0.0
            val titleUebGps = context.getString(R.string.detail_title_map_work)
            val errorTextGps = context.getString(R.string.txt_error_location)
            // A point counts as located only if both coordinates are non-zero. For example,
            // latitude 0.0 with longitude -70.6 shows the location error and no map.
            showTitle(
                titleUebGps,
                errorText = errorTextGps,
                showErrorText = !isCoordinatorsVerify)
            // MAPA
            MapReportView_(
            ).id("map-report-view")
                .latitude(it.latitude)
                .longitude(it.longitude)
                .mapListener { listener?.navigateToMap() }
                .addIf(isCoordinatorsVerify, this)

            // FOOTER EDITAR REPORTE
            val editTitle = context.getString(R.string.button_edit_hour)
            // The title shows if at least one of the two buttons below will show. For example,
            // progress 99 with showButtonHistory false hides the title and both buttons, while
            // progress 100 with showButtonUpdate true shows the title and the edit button.
            showTitle(editTitle,
                visible = (it.showButtonUpdate && it.progress == 100) || it.showButtonHistory)
            // Editing needs both the update flag and progress exactly 100. A value of 99 or 101
            // hides the button.
            ActionButtonView_(
            ).id("edit-report-button")
                .buttonText(context.getString(R.string.button_edit_report))
                .buttonColor(R.color.color_divider_items)
                .buttonAction { listener?.navigateToEditReport() }
                .buttonTextColor(R.color.textColorPrimary)
                .hasIcon(true)
                .iconRes(R.drawable.ic_edit_service)
                .addIf(it.showButtonUpdate && it.progress == 100, this@DetailPeriodicController)

            // BOTON VER HISTORICO
            ActionButtonView_(
            ).id("history-report-button")
                .buttonText(context.getString(R.string.button_history_progress))
                .buttonColor(R.color.color_divider_items)
                .buttonAction { listener?.navigateToHistory() }
                .buttonTextColor(R.color.textColorPrimary)
                .hasIcon(true)
                .iconRes(R.drawable.ic_history_report)
                .addIf(it.showButtonHistory, this@DetailPeriodicController)
        }

        // VISTA DE ERROR AL CARGACR REPORT
        if (showError) {
            // Offline takes priority: offline gives type 1 with the network icon and message.
            // Online with null data gives type 0 with the empty icon and message, and the same
            // type is passed back to onErrorPageAction.
            val errorType = if (!isOnline) 1 else 0
            val iconVector =
                if (isOnline) R.drawable.ic_error_empty else R.drawable.ic_error_network
            val errorMessage =
                if (isOnline) R.string.message_empty_detail_report else R.string.messageErrorNetworkConnection
            val message = context.getString(errorMessage)
            val errorResponse = ErrorPageConfig(message, iconVector, errorType)
            // The addIf check repeats the enclosing if, so inside this block it is always true.
            errorPageView
                .errorConfig(errorResponse)
                .buttonAction { listener?.onErrorPageAction(errorType) }
                .addIf(showError, this)
        }
    }

}
