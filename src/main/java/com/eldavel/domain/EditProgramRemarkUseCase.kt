package com.eldavel.domain

import io.reactivex.Single

import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.ReportRepository
import com.eldavel.rest.body.EditProgramRemarkBody
import com.eldavel.rest.response.BaseResponse
import javax.inject.Inject

class EditProgramRemarkUseCase @Inject constructor(
    private val repository: ReportRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<BaseResponse, EditProgramRemarkBody>(threadExecutor, postExecutionThread) {

    /**
     * The remark body is sent through editProgramNotes. A null body skips the repository and
     * returns Single.error with "Parameter is null".
     */
    override fun single(param: EditProgramRemarkBody?): Single<BaseResponse> {
        return param?.let {
            repository.editProgramNotes(it).observeOn(postExecutionThread.scheduler)
        } ?: run { Single.error(Exception("Parameter is null")) }
    }
}
