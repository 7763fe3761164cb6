package com.eldavel.domain

import Ta.l_2

import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.entity.RemoteQuantity
import com.eldavel.repository.ReportRepository
import com.eldavel.rest.body.EditReportBody
import com.eldavel.rest.response.BaseDataResponse

class EditReportUseCase constructor(
    private val reportRepository: ReportRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<BaseDataResponse<RemoteQuantity>, EditReportBody>(
    threadExecutor, postExecutionThread
) {

    /**
     * Unlike the other edit use cases here, the result carries RemoteQuantity data. A null body
     * skips editReport and yields l_2.d with "Parameter is null".
     */
    override fun single(param: EditReportBody?): l_2<BaseDataResponse<RemoteQuantity>> {
        return param?.let {
            reportRepository.editReport(it)
                .k(postExecutionThread.scheduler)
        } ?: run { l_2.d(Exception("Parameter is null")) }
    }
}
