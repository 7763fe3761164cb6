package com.eldavel.domain

import Ta.l_2

import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.ReportRepository
import com.eldavel.rest.body.EditProgramRemarkBody
import com.eldavel.rest.response.BaseResponse

class EditProgramRemarkUseCase constructor(
    private val repository: ReportRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<BaseResponse, EditProgramRemarkBody>(threadExecutor, postExecutionThread) {

    /**
     * The remark body is sent through editProgramNotes. A null body skips the repository and
     * returns l_2.d with "Parameter is null".
     */
    override fun single(param: EditProgramRemarkBody?): l_2<BaseResponse> {
        return param?.let {
            repository.editProgramNotes(it).k(postExecutionThread.scheduler)
        } ?: run { l_2.d(Exception("Parameter is null")) }
    }
}
