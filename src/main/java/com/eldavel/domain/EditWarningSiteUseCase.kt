package com.eldavel.domain

import io.reactivex.Single

import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.ReportRepository
import com.eldavel.rest.body.EditWarningSiteBody
import com.eldavel.rest.response.BaseResponse
import javax.inject.Inject

class EditWarningSiteUseCase @Inject constructor(
    private val reportRepository: ReportRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<BaseResponse, EditWarningSiteBody>(
    threadExecutor, postExecutionThread
) {

    /**
     * A null body never reaches editWarningSite. It becomes Single.error with a "Parameter is null"
     * exception, and no repository call is made.
     */
    override fun single(param: EditWarningSiteBody?): Single<BaseResponse> {
        return param?.let {
            reportRepository.editWarningSite(it)
                .observeOn(postExecutionThread.scheduler)
        } ?: run { Single.error(Exception("Parameter is null")) }

    }

}
