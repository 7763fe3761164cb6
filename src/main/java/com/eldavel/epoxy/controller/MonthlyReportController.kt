/*
 * Builds an Epoxy list of monthly reports from paged responses and keeps the reports from every
 * page in its own list. On each build it clears that list if isFirstPage is true, appends the
 * page's reports, then adds one row per stored report. A click on a row passes that report to
 * reportListener. An empty-state row is added only while the stored list is empty, and a loading
 * row only when isLoadMore is true. Nothing is deduplicated, so passing the same page twice
 * appends its reports again.
 */
package com.eldavel.epoxy.controller

import com.airbnb.epoxy.AutoModel
import android.content.Context
import com.airbnb.epoxy.Typed3EpoxyController
import com.eldavel.R
import com.eldavel.entity.MonthlyReport
import com.eldavel.epoxy.listener.MonthlyReportListener
import com.eldavel.epoxy.model.EmptyView_
import com.eldavel.epoxy.model.LoadingView_
import com.eldavel.epoxy.model.MonthlyReportView_
import com.eldavel.rest.response.MonthlyReportDataResponse

/**
 * emptyView and loadingView are set by epoxy (@AutoModel) before each build.
 */
class MonthlyReportController (
    private val context: Context,
    private val reportType: Int = 1,
    private val reportListener: MonthlyReportListener,
    private val jkrType: String? = null
) : Typed3EpoxyController<MonthlyReportDataResponse, Boolean, Boolean>() {
    @AutoModel lateinit var emptyView: EmptyView_
    @AutoModel lateinit var loadingView: LoadingView_
    private val list = mutableListOf<MonthlyReport>()

    override fun buildModels(
        data: MonthlyReportDataResponse?,
        isLoadMore: Boolean,
        isFirstPage: Boolean
    ) {
        // A null response adds no reports, but the empty and loading rows below still follow,
        // judged on whatever earlier pages left in the list.
        data?.let { model ->
            if (isFirstPage) list.clear()
            list.addAll(model.data)
            list.forEach { item ->
                MonthlyReportView_()
                    .id(item.monthlyId)
                    .report(item)
                    .jkrType(jkrType)
                    .reportType(reportType)
                    .itemListener {
                        // The click hands over the captured item rather than a position, so it
                        // still points at the right report after later pages are appended.
                        reportListener.onMonthlyReportClicked(item)
                    }.addTo(this)
            }
        }

        // Empty state, shown only when no reports have been loaded
        emptyView.title(
            context.getString(R.string.monthly_report_empty)
        )
            .withIcon(true)
            .icon(R.drawable.ic_empty_monthly_report)
            .addIf(list.isEmpty(), this)

        // The loading row is added last, so it sits below all report rows.
        loadingView.addIf(isLoadMore, this)
    }
}
