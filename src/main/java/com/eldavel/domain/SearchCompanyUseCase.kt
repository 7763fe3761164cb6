/*
 * Searches companies through CompanyRepository with a QueryParam and returns the matches as an
 * RxJava Single of company data.
 */
package com.eldavel.domain

import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.entity.Company
import com.eldavel.entity.QueryParam
import com.eldavel.repository.CompanyRepository
import com.eldavel.rest.response.CompanyDataResponse
import io.reactivex.Single
import javax.inject.Inject

class SearchCompanyUseCase @Inject constructor(
    private val companyRepository: CompanyRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<CompanyDataResponse<Company>, QueryParam>(threadExecutor, postExecutionThread) {

    /**
     * observeOn shifts delivery of the search result to the post-execution scheduler; the
     * subscription thread is not chosen here.
     */
    override fun single(searchParam: QueryParam?): Single<CompanyDataResponse<Company>> =
        when (searchParam) {
            // A null query becomes an error Single carrying "Parameter is null", and the
            // repository is never called.
            null -> Single.error(Exception("Parameter is null"))
            else -> companyRepository.searchCompany(searchParam).observeOn(postExecutionThread.scheduler)
        }
}
