/*
 * Searches daily reports by reading a SearchReportParam's getters and handing the values to
 * ReportRepository.searchReport as an RxJava Single.
 */
package com.eldavel.domain

import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.entity.SearchReportParam
import com.eldavel.repository.ReportRepository
import com.eldavel.rest.response.DailyReportDataResponse
import io.reactivex.Single
import javax.inject.Inject

class SearchReportUseCase @Inject constructor(
    private val reportRepository: ReportRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<DailyReportDataResponse, SearchReportParam>(threadExecutor, postExecutionThread) {

    /**
     * The Single returned by searchReport is observed on the post-execution scheduler, so results
     * reach subscribers there.
     */
    override fun single(searchReportParam: SearchReportParam?): Single<DailyReportDataResponse> =
        when (searchReportParam) {
            // A null param gives an error Single with "Parameter is null" and skips the
            // repository.
            null -> Single.error(Exception("Parameter is null"))
            else -> reportRepository.searchReport(
                searchReportParam.getQuery(), searchReportParam.getPage(), searchReportParam.getCategoryId(),
                searchReportParam.getDay(), searchReportParam.getMonth(), searchReportParam.getYear()
            ).observeOn(postExecutionThread.scheduler)
        }
}
