package com.eldavel.domain

import io.reactivex.Single

import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.CompanyRepository
import com.eldavel.rest.body.EditPackageBody
import com.eldavel.rest.response.BaseResponse
import javax.inject.Inject

class EditPackageUseCase @Inject constructor(
    private val companyRepository: CompanyRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<BaseResponse, EditPackageBody>(threadExecutor, postExecutionThread) {

    /**
     * A null body never reaches the repository. single returns Single.error wrapping a "Parameter is
     * null" exception, which is passed in rather than thrown.
     */
    override fun single(param: EditPackageBody?): Single<BaseResponse> {
        return param?.let {
            companyRepository.editPackage(it)
                .observeOn(postExecutionThread.scheduler)
        } ?: run { return Single.error(Exception("Parameter is null")) }
    }

}
