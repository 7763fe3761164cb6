/*
 * Builds a paged search result list. Reports from each response are appended to a list that is
 * kept across builds, while the other two arguments control the empty and loading rows. Callers
 * pass clearList true to start a new search.
 */
package com.eldavel.epoxy.controller

import com.airbnb.epoxy.AutoModel
import com.airbnb.epoxy.Typed3EpoxyController
import com.eldavel.entity.RemoteReport
import com.eldavel.epoxy.listener.ReportListener
import com.eldavel.epoxy.model.EmptySearchView_
import com.eldavel.epoxy.model.LoadingView_
import com.eldavel.epoxy.model.RemoteReportView_
import com.eldavel.rest.response.DailyReportDataResponse

class InstructionSearchController(
    private val reportListener: ReportListener
): Typed3EpoxyController<DailyReportDataResponse?, Boolean, Boolean>(){
    @AutoModel lateinit var emptyReportSearchView: EmptySearchView_
    @AutoModel lateinit var loadingView: LoadingView_

    /**
     * Kept between buildModels calls, so results accumulate page by page until cleared. For
     * example, 10 reports and then 5 more with clearList false show 15 rows.
     */
    private val list: MutableList<RemoteReport> = mutableListOf()

    override fun buildModels(data: DailyReportDataResponse?, loading: Boolean, clearList: Boolean) {
        data?.let { reportList ->
            if (clearList){
                list.clear()
            }

            list.addAll(reportList.data)

            list.forEach { report ->
                RemoteReportView_(0, -1)
                    .id(report.reportId)
                    .report(report)
                    .itemListener {
                        reportListener.onRemoteReportClicked(report)
                    }.addTo(this)
            }
        }

        // Shown when nothing has been collected or there is no response. With a null response the
        // whole block above is skipped, so no report rows are built this time, although the list
        // still holds them.
        emptyReportSearchView.addIf(list.isEmpty() || data == null, this)
        // Added after the results, so the loading row appears at the end.
        loadingView.addIf(loading, this)
    }

}
