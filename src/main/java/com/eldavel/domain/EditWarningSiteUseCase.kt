package com.eldavel.domain

import Ta.l_2

import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.ReportRepository
import com.eldavel.rest.body.EditWarningSiteBody
import com.eldavel.rest.response.BaseResponse

class EditWarningSiteUseCase constructor(
    private val reportRepository: ReportRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<BaseResponse, EditWarningSiteBody>(
    threadExecutor, postExecutionThread
) {

    /**
     * A null body never reaches editWarningSite. It becomes l_2.d with a "Parameter is null"
     * exception, and no repository call is made.
     */
    override fun single(param: EditWarningSiteBody?): l_2<BaseResponse> {
        return param?.let {
            reportRepository.editWarningSite(it)
                .k(postExecutionThread.scheduler)
        } ?: run { l_2.d(Exception("Parameter is null")) }

    }

}
