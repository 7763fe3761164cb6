/*
 * Loads a company's experts from CompanyRepository for a company id and an optional page. It
 * delivers the CompanyExpertDataResponse on the post-execution scheduler.
 */
package com.eldavel.domain

import io.reactivex.Single

import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.CompanyRepository
import com.eldavel.rest.response.CompanyExpertDataResponse
import javax.inject.Inject

class FetchCompanyExpertUseCase @Inject constructor(
    private val companyRepository: CompanyRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<CompanyExpertDataResponse, FetchCompanyExpertUseCase.ExpertQueryParam>(
    threadExecutor,
    postExecutionThread
) {

    /**
     * A null ExpertQueryParam is rejected via Single.error with "Parameter is null". Otherwise the whole
     * param goes to fetchCompanyExpert.
     */
    override fun single(param: ExpertQueryParam?): Single<CompanyExpertDataResponse> {
        // The null case leaves single through a plain return in the elvis, without run.
        return param?.let {
            companyRepository.fetchCompanyExpert(it).observeOn(postExecutionThread.scheduler)
        } ?: return Single.error(Exception("Parameter is null"))

    }

    /**
     * page is nullable while companyId is not, so a query may leave out the page. What a null page
     * means is left to fetchCompanyExpert.
     */
    data class ExpertQueryParam(
        val companyId: Int,
        val page: Int?
    )
}
