package com.eldavel.domain

import Ta.l_2
import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.ReportRepository
import com.eldavel.rest.body.DeleteQuantityBody
import com.eldavel.rest.response.BaseResponse

class DeleteQuantityUseCase(
    private val reportRepository: ReportRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<BaseResponse, DeleteQuantityBody>(threadExecutor, postExecutionThread) {
    /**
     * removeQuantity runs only for a non-null body; otherwise the result comes from l_2.d with a
     * "Parameter is null" exception.
     */
    override fun single(params: DeleteQuantityBody?): l_2<BaseResponse> {
        return params?.let { p -> reportRepository.removeQuantity(p).k(postExecutionThread.scheduler) }
            ?: l_2.d(Exception("Parameter is null"))
    }
}
