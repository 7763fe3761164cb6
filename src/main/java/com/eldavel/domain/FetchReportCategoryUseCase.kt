/*
 * Fetches report categories as a Single, caches each successful list locally, and falls back to
 * the locally stored categories on any error. The result is delivered on the post-execution
 * thread's scheduler.
 */
package com.eldavel.domain

import io.reactivex.Single
import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.entity.Category
import com.eldavel.repository.ReportRepository
import com.eldavel.rest.response.BaseDataResponse
import javax.inject.Inject

class FetchReportCategoryUseCase @Inject constructor(
    private val reportRepository: ReportRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<BaseDataResponse<Category>, Void?>(
    threadExecutor, postExecutionThread
) {

    /**
     * The lambda given to doOnSuccess stores the received list through saveCategoryData. The lambda given to
     * onErrorReturn builds a response from the local store.
     */
    override fun single(param: Void?): Single<BaseDataResponse<Category>> {
        // The save in doOnSuccess runs after observeOn, so it runs on the post-execution
        // scheduler. Because onErrorReturn sits downstream, an exception thrown by
        // saveCategoryData also leads to the local fallback.
        return reportRepository.getReportCategory()
            .observeOn(postExecutionThread.scheduler)
            .doOnSuccess { reportRepository.saveCategoryData(it.data) }
            .onErrorReturn {
                // The fallback sets status true and code 200, so callers cannot tell cached data
                // from a fresh response. An empty local store gives a successful empty list.
                BaseDataResponse<Category>()
                    .apply {
                        status = true
                        code = 200
                        data.addAll(reportRepository.loadLocalCategory())
                    }
            }
    }

}
