/*
 * Searches company users through CompanyRepository with a QueryParam and returns Expert entries as
 * an RxJava Single.
 */
package com.eldavel.domain

import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.entity.Expert
import com.eldavel.entity.QueryParam
import com.eldavel.repository.CompanyRepository
import com.eldavel.rest.response.CompanyDataResponse
import io.reactivex.Single
import javax.inject.Inject

class SearchCompanyUserUseCase @Inject constructor(
    private val companyRepository: CompanyRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<CompanyDataResponse<Expert>, QueryParam>(threadExecutor, postExecutionThread) {

    /**
     * The repository's Single is re-observed on the post-execution scheduler, so subscribers
     * receive the result there rather than on the request thread.
     */
    override fun single(params: QueryParam?): Single<CompanyDataResponse<Expert>> =
        when (params) {
            // A missing QueryParam produces an error Single with "Parameter is null" rather than a
            // repository call.
            null -> Single.error(Exception("Parameter is null"))
            else -> companyRepository.searchCompanyUser(params).observeOn(postExecutionThread.scheduler)
        }
}
