/*
 * Searches warnings through ReportRepository.searchWarning from a SearchWarningParam, returning
 * the same DailyReportDataResponse type as the report search.
 */
package com.eldavel.domain

import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.entity.SearchWarningParam
import com.eldavel.repository.ReportRepository
import com.eldavel.rest.response.DailyReportDataResponse
import io.reactivex.Single
import javax.inject.Inject

class SearchWarningUseCase @Inject constructor(
    private val reportRepository: ReportRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<DailyReportDataResponse, SearchWarningParam>(threadExecutor, postExecutionThread) {

    /**
     * The repository result is observed on the post-execution scheduler before reaching
     * subscribers.
     */
    override fun single(searchWarningParam: SearchWarningParam?): Single<DailyReportDataResponse> =
        when (searchWarningParam) {
            // A null param gives an error Single with "Parameter is null" and no request is sent.
            null -> Single.error(Exception("Parameter is null"))
            else -> reportRepository.searchWarning(
                searchWarningParam.getQuery(), searchWarningParam.getPage(), searchWarningParam.getCategoryId(),
                searchWarningParam.getTypeId()
            ).observeOn(postExecutionThread.scheduler)
        }
}
