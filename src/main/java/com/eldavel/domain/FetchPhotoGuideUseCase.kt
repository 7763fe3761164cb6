/*
 * Fetches photo guideline sections for a category and section from the report repository as a
 * Single. Results are delivered on the post-execution thread's scheduler, and a missing body fails
 * early.
 */
package com.eldavel.domain

import io.reactivex.Single
import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.entity.GuidelineSection
import com.eldavel.repository.ReportRepository
import com.eldavel.rest.body.PhotoGuideBody
import com.eldavel.rest.response.BaseDataResponse
import javax.inject.Inject

class FetchPhotoGuideUseCase @Inject constructor(
    private val reportRepository: ReportRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<BaseDataResponse<GuidelineSection>, PhotoGuideBody?>(
    threadExecutor, postExecutionThread
) {

    override fun single(body: PhotoGuideBody?): Single<BaseDataResponse<GuidelineSection>> {
        // A null body yields Single.error with "Parameter is null", and the repository is not
        // called.
        if (body == null)
            return Single.error(Exception("Parameter is null"))

        // Only categoryId and section are read from the body.
        return reportRepository
            .fetchPhotoGuideline(body.categoryId, body.section)
            .observeOn(postExecutionThread.scheduler)

    }
}
