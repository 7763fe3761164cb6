/*
 * Sends an AddPackageBody to CompanyRepository.addPackage and returns the BaseResponse as an
 * RxJava Single whose result is observed on the post-execution scheduler.
 */
package com.eldavel.domain

import io.reactivex.Single
import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.CompanyRepository
import com.eldavel.rest.body.AddPackageBody
import com.eldavel.rest.response.BaseResponse
import javax.inject.Inject

class AddPackageUseCase @Inject constructor(
    private val companyRepository: CompanyRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<BaseResponse, AddPackageBody?>(threadExecutor, postExecutionThread) {

    /**
     * A null body never calls addPackage; the result is then Single.error wrapping an Exception carrying
     * "Parameter is null".
     */
    override fun single(body: AddPackageBody?): Single<BaseResponse> {
        return body?.let {
            // postExecutionThread is not a property of this class, so the name resolves to the
            // member inherited through SingleUseCase; its scheduler receives the downstream
            // emissions.
            companyRepository.addPackage(it)
                .observeOn(postExecutionThread.scheduler)
        } ?: Single.error(Exception("Parameter is null"))
    }

}
