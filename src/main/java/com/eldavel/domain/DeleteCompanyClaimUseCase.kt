/*
 * Deletes a company claim by wrapping its id in a one-entry map under the key "receipt_id" and
 * sending it to CompanyRepository.deleteCompanyClaim. The response is observed on the
 * post-execution scheduler.
 */
package com.eldavel.domain

import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.CompanyRepository
import com.eldavel.rest.response.BaseResponse
import io.reactivex.Single
import javax.inject.Inject

class DeleteCompanyClaimUseCase @Inject constructor(
    private val companyRepository: CompanyRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<BaseResponse, Int>(threadExecutor, postExecutionThread) {

    /**
     * For example, id 42 becomes {"receipt_id": 42}. A null id skips the repository and returns a
     * failed Single.
     */
    override fun single(id: Int?): Single<BaseResponse> {
        return id?.let {
            val map = mutableMapOf<String, Int>()
            map["receipt_id"] = id
            companyRepository.deleteCompanyClaim(map)
                .observeOn(postExecutionThread.scheduler)
        } ?: Single.error(Exception("Parameter is null"))
    }

}
