/*
 * Assembles the Epoxy rows for a report screen from six typed inputs: home-page sections
 * (instructions, warning sites, programs, card menu), local draft reports, remote reports from the
 * daily response, an empty or empty-search placeholder, and a loading row. Remote reports live in
 * a list kept between builds, so the clearList and useData flags decide whether a build replaces,
 * extends or reuses them. The constructor flags homePage, searchMode, reportStatus and reportType,
 * plus the mutable applyFilter, choose which sections appear and which empty-state text and icon
 * are shown.
 */
package com.eldavel.epoxy.controller

import com.airbnb.epoxy.AutoModel
import android.content.Context
import com.eldavel.R
import com.eldavel.entity.BaseReport
import com.eldavel.entity.CardMenuItem
import com.eldavel.entity.RemoteReport
import com.eldavel.epoxy.listener.ReportListener
import com.eldavel.epoxy.model.CardMenuItemView_
import com.eldavel.epoxy.model.EmptySearchView_
import com.eldavel.epoxy.model.EmptyView_
import com.eldavel.epoxy.model.GridCarouselModel_
import com.eldavel.epoxy.model.LoadingView_
import com.eldavel.epoxy.model.NotifInstructionView_
import com.eldavel.epoxy.model.ProgramPreviewGroupView_
import com.eldavel.epoxy.model.RemoteReportView_
import com.eldavel.epoxy.model.RemoteReportWithImageView_
import com.eldavel.epoxy.model.ReportView_
import com.eldavel.epoxy.model.TitleItemView_
import com.eldavel.epoxy.model.WarningSiteGroupView_
import com.eldavel.rest.response.DailyReportDataResponse
import com.eldavel.util.GridSpacingItemDecoration
import java.util.UUID

class ReportController(
        private val context: Context,
        private val reportListener: ReportListener,
        private val searchMode: Boolean = false,
        private val homePage: Boolean = false,
        private val reportStatus: Int = -1,
        private val reportType: Int = 0)
    : Typed6EpoxyController<List<CardMenuItem>, List<BaseReport>, DailyReportDataResponse?, Boolean, Boolean, Boolean>() {

    /**
     * AutoModel fields are created and given ids by Epoxy, so they are only used inside
     * buildModels.
     */
    @AutoModel lateinit var emptyView: EmptyView_
    @AutoModel lateinit var emptyReportSearchView: EmptySearchView_
    @AutoModel lateinit var loadingView: LoadingView_
    /**
     * Outlives single builds: it holds remote reports gathered across earlier responses until a
     * build asks to clear it.
     */
    private val list: MutableList<RemoteReport> = mutableListOf()

    /**
     * One decoration instance is reused for every build of the card-menu grid.
     */
    private val decoration = GridSpacingItemDecoration(3, 20, true)
    /**
     * Set from outside before a build; only changes empty-state text for report types 5 and 6 when
     * reportStatus is not 0 or 1.
     */
    var applyFilter: Boolean = false

    /**
     * Models are added in order, so screen order is instruction, warning sites, programs, card
     * menu, draft title, drafts, remote reports, empty state, then loading.
     */
    override fun buildModels(cardMenu: List<CardMenuItem>, reports: List<BaseReport>,
                             response: DailyReportDataResponse?, loading: Boolean, clearList: Boolean, useData: Boolean) {
        // The instruction banner needs both a response and a non-null instruction, and shows only
        // on the home page.
        response?.let {
            it.instruction?.let { inst ->
                NotifInstructionView_()
                        .id("instruction-section")
                        .numberOfInstruction(inst.acceptInstruction.size)
                        .viewAction {
                            reportListener.onInstructionMenuClicked()
                        }
                        .addIf(homePage, this)
            }
        }

        // Warning-site and program sections get new random ids each build, so Epoxy rebinds them
        // every time.
        response?.let {
            WarningSiteGroupView_()
                    .id("warning-site-notification-${UUID.randomUUID()}")
                    .warningSiteList(it.warningSites)
                    .viewAction { site ->
                        reportListener.onWarningSiteClicked(site)
                    }
                    .addIf(it.warningSites.isNotEmpty() && homePage, this)
        }

        response?.let {
            ProgramPreviewGroupView_()
                    .id("program-notification-${UUID.randomUUID()}")
                    .programList(it.programs)
                    .viewAction(reportListener)
                    .addIf(it.programs.isNotEmpty() && homePage, this)
        }

        // Card models are gathered first so the title and grid are added only when at least one
        // card exists.
        if (cardMenu.isNotEmpty() && homePage) {
            val models = mutableListOf<CardMenuItemView_>()
            cardMenu.forEach { item ->
                val itemView = CardMenuItemView_()
                        .id(UUID.randomUUID().toString())
                        .news(item)
                        .itemListener {
                            reportListener.onCardMenuClicked(item)
                        }

                models.add(itemView)
            }

            TitleItemView_()
                    .id("other-title")
                    .title(context.getString(R.string.home_menu_item))
                    .titleColor(R.color.secondaryDarkColor)
                    .subTitle(null)
                    .addIf(models.isNotEmpty(), this)

            GridCarouselModel_()
                    .id("card-menu-section")
                    .models(models)
                    .spanCount(3)
                    .addDecoration(decoration)
                    .addIf(models.isNotEmpty(), this)
        }

        // Wording depends on whether local drafts exist: non-empty reports give the drafts title
        // and waiting subtitle, otherwise the pending labels.
        val draftTitle = if (reports.isNotEmpty()) context.getString(R.string.title_pending_drafts)
                        else context.getString(R.string.title_pending_uploads)
        val draftSubtitle = if (reports.isNotEmpty()) context.getString(R.string.subtitle_waiting_uploads)
                            else context.getString(R.string.label_pending)

        // Shown on the home page for report type 0 even with no drafts, or for type 6 only when
        // drafts exist; for example homePage false, reportType 6 and an empty list hides it.
        TitleItemView_()
                .id("title-draft-${UUID.randomUUID()}")
                .title(draftTitle)
                .titleColor(R.color.secondaryDarkColor)
                .subTitle(draftSubtitle)
                .addIf((homePage && reportType == 0)
                        || (reportType == 6 && reports.isNotEmpty()),
                        this)

        // Appending a random UUID to the unique id makes each draft row's id differ between
        // builds.
        reports.forEach { data ->
            ReportView_()
                    .id("${data.reportUniqueId}${UUID.randomUUID()}")
                    .report(data)
                    .itemListener {
                        reportListener.onReportClicked(data)
                    }
                    .addTo(this)
        }

        response?.let { res ->
            if (clearList)
                // With clearList false the earlier entries stay, so successive responses add up:
                // 10 items then 10 more give 20 rows.
                list.clear()

            // Response data is taken only when useData is set and no local drafts are present;
            // otherwise previously gathered entries are still rendered.
            if (useData && reports.isEmpty())
                list.addAll(res.data)

            list.forEach { data ->
                if (data.photos.isEmpty()) {
                    RemoteReportView_(reportType, reportStatus)
                            .id(data.reportId)
                            .report(data)
                            .itemListener {
                                reportListener.onRemoteReportClicked(data)
                            }
                            .addTo(this)
                    // Reports without photos get the plain row and skip the image variant below.
                    return@forEach
                }

                RemoteReportWithImageView_(reportType, searchMode)
                        .id(data.reportId)
                        .report(data)
                        .itemListener {
                            reportListener.onRemoteReportClicked(data)
                        }
                        .addTo(this)
            }
        }

        // The empty-search view depends only on the remote list, while the normal empty view also
        // needs no drafts; if the response is null the list keeps its old contents for these
        // checks.
        if (searchMode)
            emptyReportSearchView
                    .addIf(list.isEmpty(), this)
            else {
            // Title chosen by status then type, e.g. reportStatus -1, reportType 5 with
            // applyFilter true gives title_filter_not_found.
            val title = when (reportStatus) {
                0 -> context.getString(R.string.title_report_empty)
                1 -> {
                    when (reportType) {
                        2 -> context.getString(R.string.report_empty_addition_title)
                        5 -> context.getString(R.string.title_closed_report)
                        7 -> context.getString(R.string.report_empty_completed_title)
                        8 -> context.getString(R.string.report_empty_cabinet_title)
                        else -> context.getString(R.string.title_confirm_report)
                    }
                }
                else -> {
                    when (reportType) {
                        0 -> context.getString(R.string.report_empty_waiting_title)
                        1 -> context.getString(R.string.report_empty_confirm_title)
                        3 -> context.getString(R.string.report_empty_progress_title)
                        8 -> context.getString(R.string.report_empty_cabinet_title)
                        5 -> if (!applyFilter)
                            context.getString(R.string.report_empty_closed_title)
                            else context.getString(R.string.title_filter_not_found)
                        6 -> if (!applyFilter)
                            context.getString(R.string.report_empty_closed_title)
                            else context.getString(R.string.title_filter_not_found)
                        else -> context.getString(R.string.notif_title_empty_report)
                    }
                }
            }

            // A subtitle appears only when reportStatus is -1; every other status, and unlisted
            // types, get an empty string.
            val subTitle = when {
                reportStatus == -1 -> {
                    when (reportType) {
                        6 -> if (!applyFilter)
                            context.getString(R.string.label_empty_check)
                            else context.getString(R.string.title_filter_empty_desc)
                        5 -> if (!applyFilter)
                            context.getString(R.string.title_closed_report)
                            else context.getString(R.string.title_filter_not_found_desc)
                        0 -> context.getString(R.string.label_empty_draft)

                        else -> ""
                    }
                }
                else -> ""
            }

            // The icon depends only on reportType; types 7 and 8 share one drawable.
            val icon = when (reportType) {
                0 -> R.drawable.ic_empty_waiting
                5 -> R.drawable.ic_empty_close
                6 -> R.drawable.ic_empty_check
                7 -> R.drawable.ic_empty_completed
                8 -> R.drawable.ic_empty_completed
                else -> R.drawable.ic_empty_report
            }

            emptyView
                    .title(title)
                    .subTitle(subTitle)
                    .withIcon(true)
                    .icon(icon)
                    .addIf(reports.isEmpty() && list.isEmpty(), this)
        }

        // The retry button is shown when the build is not using response data.
        loadingView
                .allowRetry(true)
                .showRetry(!useData)
                .retryAction {
                    reportListener.onRetryClicked()
                }
                .addIf(loading, this)

    }
}
