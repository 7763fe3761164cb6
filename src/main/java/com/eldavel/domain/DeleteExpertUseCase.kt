/*
 * Passes a DeleteUserBody unchanged to CompanyRepository.deleteExpert and delivers the
 * BaseResponse on the post-execution thread's scheduler.
 */
package com.eldavel.domain

import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.CompanyRepository
import com.eldavel.rest.body.DeleteUserBody
import com.eldavel.rest.response.BaseResponse
import io.reactivex.Single
import javax.inject.Inject

class DeleteExpertUseCase @Inject constructor(
    private val companyRepository: CompanyRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<BaseResponse, DeleteUserBody>(threadExecutor, postExecutionThread) {

    /**
     * A null body is turned into a Single that fails with "Parameter is null", so the repository
     * is only called with a real body.
     */
    override fun single(body: DeleteUserBody?): Single<BaseResponse> {
        return body?.let {
            companyRepository.deleteExpert(body)
                .observeOn(postExecutionThread.scheduler)
        } ?: Single.error(Exception("Parameter is null"))
    }

}
