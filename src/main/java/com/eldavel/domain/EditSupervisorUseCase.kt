package com.eldavel.domain

import Ta.l_2

import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.CompanyRepository
import com.eldavel.rest.body.EditSupervisorBody
import com.eldavel.rest.response.BaseResponse

class EditSupervisorUseCase constructor(
    private val companyRepository: CompanyRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<BaseResponse, EditSupervisorBody>(threadExecutor, postExecutionThread) {

    /**
     * Only a non-null body is forwarded to editSupervisor. Null yields l_2.d holding a "Parameter
     * is null" exception, which is created, not thrown.
     */
    override fun single(param: EditSupervisorBody?): l_2<BaseResponse> {
        return param?.let {
            companyRepository.editSupervisor(it).k(postExecutionThread.scheduler)
        } ?: run { return l_2.d(Exception("Parameter is null")) }

    }

}
