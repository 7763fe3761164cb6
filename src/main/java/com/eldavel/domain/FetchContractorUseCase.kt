/*
 * Fetches contractors for a category and district as an RxJava Single from the company repository.
 * A missing parameter is rejected before the repository is touched.
 */
package com.eldavel.domain

import io.reactivex.Single
import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.entity.Contractor
import com.eldavel.repository.CompanyRepository
import com.eldavel.rest.response.BaseDataResponse
import javax.inject.Inject

class FetchContractorUseCase @Inject constructor(
    private val companyRepository: CompanyRepository, threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<BaseDataResponse<Contractor>, FetchContractorUseCase.ContractorParam>(
    threadExecutor, postExecutionThread
) {
    override fun single(param: ContractorParam?): Single<BaseDataResponse<Contractor>> {
        return if (param == null) {
            // A null parameter becomes an error Single rather than a thrown exception, so
            // subscribers see it on their error path.
            Single.error(Exception("Parameter is null"))
        } else {
            // observeOn only moves result delivery to the post-execution scheduler;
            // postExecutionThread here is the base class member, since constructor parameters are
            // not visible in methods.
            companyRepository.fetchContractor(param).observeOn(postExecutionThread.scheduler)
        }
    }

    data class ContractorParam(
        val category: Int, val district: Int
    )
}
