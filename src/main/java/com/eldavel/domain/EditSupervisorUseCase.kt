package com.eldavel.domain

import io.reactivex.Single

import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.CompanyRepository
import com.eldavel.rest.body.EditSupervisorBody
import com.eldavel.rest.response.BaseResponse
import javax.inject.Inject

class EditSupervisorUseCase @Inject constructor(
    private val companyRepository: CompanyRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<BaseResponse, EditSupervisorBody>(threadExecutor, postExecutionThread) {

    /**
     * Only a non-null body is forwarded to editSupervisor. Null yields Single.error holding a "Parameter
     * is null" exception, which is created, not thrown.
     */
    override fun single(param: EditSupervisorBody?): Single<BaseResponse> {
        return param?.let {
            companyRepository.editSupervisor(it).observeOn(postExecutionThread.scheduler)
        } ?: run { return Single.error(Exception("Parameter is null")) }

    }

}
