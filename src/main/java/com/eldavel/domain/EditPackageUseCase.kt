package com.eldavel.domain

import Ta.l_2

import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.CompanyRepository
import com.eldavel.rest.body.EditPackageBody
import com.eldavel.rest.response.BaseResponse

class EditPackageUseCase constructor(
    private val companyRepository: CompanyRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<BaseResponse, EditPackageBody>(threadExecutor, postExecutionThread) {

    /**
     * A null body never reaches the repository. single returns l_2.d wrapping a "Parameter is
     * null" exception, which is passed in rather than thrown.
     */
    override fun single(param: EditPackageBody?): l_2<BaseResponse> {
        return param?.let {
            companyRepository.editPackage(it)
                .k(postExecutionThread.scheduler)
        } ?: run { return l_2.d(Exception("Parameter is null")) }
    }

}
