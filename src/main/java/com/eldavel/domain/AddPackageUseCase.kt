package com.eldavel.domain

import Ta.l_2
import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.CompanyRepository
import com.eldavel.rest.body.AddPackageBody
import com.eldavel.rest.response.BaseResponse

class AddPackageUseCase(
    private val companyRepository: CompanyRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<BaseResponse, AddPackageBody?>(threadExecutor, postExecutionThread) {

    /**
     * A null body never calls addPackage; the result is then l_2.d wrapping an Exception carrying
     * "Parameter is null".
     */
    override fun single(body: AddPackageBody?): l_2<BaseResponse> {
        return body?.let {
            companyRepository.addPackage(it)
                .k(postExecutionThread.scheduler)
        } ?: l_2.d(Exception("Parameter is null"))
    }

}
