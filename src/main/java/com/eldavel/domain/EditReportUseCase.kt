package com.eldavel.domain

import io.reactivex.Single

import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.entity.RemoteQuantity
import com.eldavel.repository.ReportRepository
import com.eldavel.rest.body.EditReportBody
import com.eldavel.rest.response.BaseDataResponse
import javax.inject.Inject

class EditReportUseCase @Inject constructor(
    private val reportRepository: ReportRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<BaseDataResponse<RemoteQuantity>, EditReportBody>(
    threadExecutor, postExecutionThread
) {

    /**
     * Unlike the other edit use cases here, the result carries RemoteQuantity data. A null body
     * skips editReport and yields Single.error with "Parameter is null".
     */
    override fun single(param: EditReportBody?): Single<BaseDataResponse<RemoteQuantity>> {
        return param?.let {
            reportRepository.editReport(it)
                .observeOn(postExecutionThread.scheduler)
        } ?: run { Single.error(Exception("Parameter is null")) }
    }
}
