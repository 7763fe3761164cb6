package com.eldavel.domain

import Ta.l_2
import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.ReportRepository
import com.eldavel.rest.body.AddAmaranBody
import com.eldavel.rest.response.BaseResponse

class AddAmaranUseCase(
    private val reportRepository: ReportRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<BaseResponse, AddAmaranBody?>(threadExecutor, postExecutionThread) {

    /**
     * Only a non-null body reaches addAmaran; a null body returns l_2.d wrapping a "Parameter is
     * null" Exception.
     */
    override fun single(body: AddAmaranBody?): l_2<BaseResponse> {
        return body?.let {
            reportRepository.addAmaran(it)
                .k(postExecutionThread.scheduler)
        } ?: l_2.d(Exception("Parameter is null"))
    }

}
