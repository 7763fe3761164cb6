/*
 * Builds the Epoxy model list for a report detail screen from a nullable DetailReport and an
 * online flag. Most sections are gated on day, which is true only when weather is 1. The map
 * title, the map, the company card, the strip-map button and the docket button do not depend on
 * day, so a report with any other weather value still shows them. Click lambdas forward to the
 * listener, often passing report fields such as reportId, summaryUrl, showStripMap or docket. When
 * the report is null or the device is offline, an error page is appended after any content.
 */
package com.eldavel.epoxy.controller

import android.content.Context
import com.airbnb.epoxy.AutoModel
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.Typed2EpoxyController
import com.eldavel.R
import com.eldavel.entity.DetailReport
import com.eldavel.entity.ErrorPageConfig
import com.eldavel.epoxy.listener.DetailReportListener
import com.eldavel.epoxy.model.ActionButtonView_
import com.eldavel.epoxy.model.CompanyDetailView_
import com.eldavel.epoxy.model.DetailHeaderView_
import com.eldavel.epoxy.model.DetailNotesView_
import com.eldavel.epoxy.model.DetailTitleView_
import com.eldavel.epoxy.model.DividerView_
import com.eldavel.epoxy.model.ErrorPageView_
import com.eldavel.epoxy.model.HorizontalListCarouselModel_
import com.eldavel.epoxy.model.MapReportView_
import com.eldavel.epoxy.model.RatingInputView_
import com.eldavel.epoxy.model.RatingViewerView_
import com.eldavel.epoxy.model.RelatedReportView_
import com.eldavel.epoxy.model.RemoteQuantityItemView_
import com.eldavel.epoxy.model.ToolsGroupView_
import java.util.UUID

/**
 * Each setData(report, isOnline) call clears the list and reruns buildModels. The order of the add
 * calls is the order of the rows on screen.
 */
class DetailReportController(
    private val context: Context,
    listener: DetailReportListener
) : Typed2EpoxyController<DetailReport?, Boolean>() {
    /**
     * Assigned once in init and read through ?. inside every click lambda at the moment of the
     * tap.
     */
    private var listener: DetailReportListener? = null

    @AutoModel
    lateinit var mapReportView: MapReportView_

    @AutoModel
    lateinit var toolsReportView: ToolsGroupView_

    @AutoModel
    lateinit var notesReportView: DetailNotesView_

    @AutoModel
    lateinit var errorPageView: ErrorPageView_

    init {
        this.listener = listener
    }

    /**
     * The id is random on every call, so the key only makes it readable. A space of 0 and the
     * white divider color are the defaults.
     */
    private fun showDivider(
        key: String,
        visible: Boolean = true,
        color: Int = R.color.color_divider_white,
        space: Int = 0
    ) {
        DividerView_(
        ).id("${UUID.randomUUID()}-$key")
            .color(color)
            .space(space)
            .addIf(visible, this)

    }

    /**
     * The id is derived from the title text, so every title in one build needs distinct text. The
     * optional button shows only when showButton is true.
     */
    private fun showTitle(
        title: CharSequence,
        visible: Boolean = true,
        backgroundColor: Int = R.color.color_divider_items,
        subtitle: String? = null,
        textColor: Int = R.color.color_divider_items,
        subtitleColor: Int = R.color.color_divider_items,
        spannable: Boolean = false,
        showButton: Boolean = false,
        textButton: String? = null,
        actionButton: (() -> Unit)? = null
    ) {
        // Wraps the nullable callback so that a title without an actionButton still gets a
        // non-null lambda, and a tap on it does nothing.
        DetailTitleView_(
        ).id("$title-report-title")
            .title(title)
            .subtitle(subtitle)
            .backgroundColor(backgroundColor)
            .textColor(textColor)
            .subtitleColor(subtitleColor)
            .spannable(spannable)
            .showButton(showButton)
            .textButton(textButton)
            .buttonAction { actionButton?.let { action -> action() } }
            .addIf(visible, this)

    }

    /**
     * Sections are gated case by case. For example, weather 2 with two quantities hides the
     * quantity divider, title and rows, but still adds the map title and map.
     */
    override fun buildModels(report: DetailReport?, isOnline: Boolean) {
        // True for a null report, for offline, or for both. When the device is offline and a
        // report is present, the content is built and the error page is appended after it.
        val showError = report == null || !isOnline

        report?.let { it ->
            val day = it.weather == 1

            // BOLETA RATING
            it.rating?.let { rating ->
                val txtRating = if (rating.status == "good") {
                    // Any status other than "good", including null, picks the bad title. The
                    // viewer itself is skipped below when status is null.
                    context.getString(R.string.rating_title_good)
                } else {
                    context.getString(R.string.rating_title_bad)
                }

                // The id is random, so each rebuild treats the rating card as a new model.
                RatingViewerView_(
                ).id("rating-button-view-${UUID.randomUUID()}")
                    .title(txtRating)
                    .rating(rating)
                    .buttonAction { listener?.navigateToRating() }
                    .addIf(rating.status != null, this)
            }

            // CABECERA DE DETAIL REPORT
            DetailHeaderView_(
            ).id(UUID.randomUUID().toString())
                .actionListener(null)
                .detailReport(it)
                .addTo(this@DetailReportController)

            // DIVISOR CANTIDADES
            showDivider("divider-quantity-section", day && it.quantities.isNotEmpty())
            // TITULO CANTIDADES DEL REPORTE
            showTitle(
                context.getString(R.string.report_title_quantity),
                day && it.quantities.isNotEmpty(),
                textColor = R.color.textColorPrimary,
                showButton = it.showHistoryButton,
                textButton = context.getString(R.string.report_quantity_history_button),
                actionButton = {
                    listener?.navigateToQuantityHistory(it.reportId)
                }
            )
            // LISTA DE CANTIDADES
            it.quantities.forEach { item ->
                val uuid = item.uuid
                // Each quantity row uses its own uuid as the id, so two items with the same uuid
                // would clash in one build. Rows are added only on day reports, like their title
                // and divider.
                RemoteQuantityItemView_(
                ).id(uuid)
                    .quantity(item)
                    .addIf(day, this)
            }
            // HERRAMIENTAS
            toolsReportView.tools(it.tools)
                .addIf(day, this)

                // NOTAS BOLETERO
                it.notes?.let { notes ->
                    notesReportView.notes(notes)
                        .addIf(notes.isNotEmpty(), this)
                }

                // BOTON RATING
                it.showButton?.let {showButton ->
                    RatingInputView_(
                    ).id("rating-input-view")
                        .rateAction { rate -> listener?.navigateToRatingInput(rate) }
                        .addIf(showButton == "rate" && day, this)
                }

                // TITULO MAPA
                showTitle(context.getString(R.string.detail_title_map_work),
                    textColor = R.color.textColorPrimary)
                // MAPA UBICACION
                MapReportView_(
                ).id("map-report-view")
                    .latitude(it.latitude)
                    .longitude(it.longitude)
                    .mapListener { listener?.navigateToMap() }
                    .addTo(this@DetailReportController)

                // LAYOUT COMPANY CARD
                CompanyDetailView_(
                ).id("company-card-view")
                    .companyCard(it.companyCard)
                    .actionListener(null)
                    .addIf(it.companyCard != null, this)

                // REPORTES RELACIONADOS
                val modelList = it.moreReport.map { reports ->
                    RelatedReportView_(
                    ).id(reports.reportId)
                        .itemListener { listener?.navigateToDetailReport(reports.reportId) }
                        .report(reports)
                }
                //TITULO REPORTES RELACIONADOS
                showTitle(
                    context.getString(R.string.related_title),
                    modelList.isNotEmpty() && day,
                    textColor = R.color.textColorPrimary
                )

                // CAROUSEL DE REPORTES RELACIONADOS
                HorizontalListCarouselModel_(
                ).id("related-report")
                    .models(modelList)
                    .padding(Carousel.Padding.dp(20, 16))
                    .numViewsToShowOnScreen(1.3f)
                    .addIf(modelList.isNotEmpty() && day, this)

                // FOOTER EDITAR REPORTE
                val titleEdit = context.getString(R.string.button_edit_hour)
                // The title shows if the edit button (isCanEdit && day) or the summary button
                // (summaryUrl != null && day) follows. For example, isCanEdit false with a
                // summaryUrl on day shows the title and only the summary button. The strip-map and
                // docket buttons after them ignore day and appear whenever their field is
                // non-null.
                val visibility = (it.isCanEdit || it.summaryUrl != null) && day
                showTitle(titleEdit, visible = visibility, textColor = R.color.textColorPrimary)
                ActionButtonView_(
                ).id("edit-report-button")
                    .buttonText(context.getString(R.string.button_edit_report))
                    .buttonColor(R.color.color_divider_items)
                    .buttonAction { listener?.navigateToEditReport() }
                    .buttonTextColor(R.color.textColorPrimary)
                    .hasIcon(true)
                    .iconRes(R.drawable.ic_edit_service)
                    .addIf(it.isCanEdit && day, this@DetailReportController)

            // RESUMEN DE REPORTE
            ActionButtonView_(
            ).id("summary-button")
                .buttonText(context.getString(R.string.button_list_summary))
                .buttonColor(R.color.color_divider_items)
                .buttonAction { listener?.navigateToWebView(it.summaryUrl) }
                .buttonTextColor(R.color.textColorPrimary)
                .hasIcon(true)
                .iconRes(R.drawable.ic_resume_report)
                .addIf(day && it.summaryUrl != null, this)

            //TIRA DE MAPEO
            ActionButtonView_(
            ).id("strip-map-button")
                .buttonText(context.getString(R.string.button_strip_mapping))
                .buttonColor(R.color.color_divider_items)
                .buttonAction { listener?.navigateToCloudPhotos(it.showStripMap) }
                .buttonTextColor(R.color.textColorPrimary)
                .hasIcon(true)
                .iconRes(R.drawable.ic_strip_map)
                .addIf(it.showStripMap != null, this)

            // BOLETERO RECEPCIONADO
            ActionButtonView_(
            ).id("docket-receive-button-${UUID.randomUUID()}")
                .buttonText(context.getString(R.string.report_docket_received))
                .buttonColor(R.color.color_divider_items)
                .buttonAction { listener?.navigateToDocket(it.docket) }
                .buttonTextColor(R.color.textColorPrimary)
                .hasIcon(true)
                .iconRes(R.drawable.ic_docket)
                .addIf(it.docket != null, this)
        }

        // VISTA DE ERROR AL CARGACR REPORT
        if (showError) {
            // Offline wins over a missing report: offline yields type 1 with the network icon and
            // text. Online with a null report yields type 0 with the empty-state icon and text.
            val errorType = if (!isOnline) 1 else 0
            val iconVector =
                if (isOnline) R.drawable.ic_error_empty else R.drawable.ic_error_network
            val errorMessage =
                if (isOnline) R.string.message_empty_detail_report else R.string.messageErrorNetworkConnection
            val message = context.getString(errorMessage)
            val errorResponse = ErrorPageConfig(message, iconVector, errorType)
            // The listener receives the same errorType that chose the icon and message, so it can
            // tell a retry after a network error from the empty case.
            errorPageView
                .errorConfig(errorResponse)
                .buttonAction { listener?.onErrorPageAction(errorType) }
                .addIf(showError, this)
        }

    }
}
