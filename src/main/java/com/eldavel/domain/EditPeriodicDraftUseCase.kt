package com.eldavel.domain

import Ta.l_2

import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.PeriodicRepository
import com.eldavel.rest.body.EditPeriodicBody
import com.eldavel.rest.response.BaseResponse

class EditPeriodicDraftUseCase constructor(
    private val periodicRepository: PeriodicRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<BaseResponse, EditPeriodicBody>(threadExecutor, postExecutionThread) {

    override fun single(param: EditPeriodicBody?): l_2<BaseResponse> {
        // On a null param, the return inside run leaves single directly. So resp is only assigned
        // when editPeriodicDraft was actually called.
        val resp: l_2<BaseResponse> = param?.let {
            periodicRepository.editPeriodicDraft(it)
                .k(postExecutionThread.scheduler)
        } ?: run { return l_2.d(Exception("Parameter is null")) }
        return resp
    }
}
