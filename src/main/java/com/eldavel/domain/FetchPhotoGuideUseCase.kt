package com.eldavel.domain

import Ta.l_2
import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.entity.GuidelineSection
import com.eldavel.repository.ReportRepository
import com.eldavel.rest.body.PhotoGuideBody
import com.eldavel.rest.response.BaseDataResponse

/**
 * Loads photo guideline sections for a category and section taken from PhotoGuideBody.
 */
class FetchPhotoGuideUseCase(
    private val reportRepository: ReportRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<BaseDataResponse<GuidelineSection>, PhotoGuideBody?>(
    threadExecutor, postExecutionThread
) {

    override fun single(body: PhotoGuideBody?): l_2<BaseDataResponse<GuidelineSection>> {
        // A null body never reaches the repository. Otherwise only categoryId and section are
        // sent; other body fields are not used.
        if (body == null)
            return l_2.d(Exception("Parameter is null"))

        return reportRepository
            .fetchPhotoGuideline(body.categoryId, body.section)
            .k(postExecutionThread.scheduler)

    }
}
