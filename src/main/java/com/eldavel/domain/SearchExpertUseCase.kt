/*
 * Searches experts through CompanyRepository using a SearchExpertParam and returns the results as
 * an RxJava Single of Expert data.
 */
package com.eldavel.domain

import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.entity.Expert
import com.eldavel.entity.SearchExpertParam
import com.eldavel.repository.CompanyRepository
import com.eldavel.rest.response.CompanyDataResponse
import io.reactivex.Single
import javax.inject.Inject

class SearchExpertUseCase @Inject constructor(
    private val companyRepository: CompanyRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<CompanyDataResponse<Expert>, SearchExpertParam>(threadExecutor, postExecutionThread) {

    /**
     * Only downstream emissions move to the post-execution scheduler via observeOn; upstream work
     * keeps whatever scheduler it was given.
     */
    override fun single(params: SearchExpertParam?): Single<CompanyDataResponse<Expert>> =
        when (params) {
            // A null param short-circuits into an error Single with "Parameter is null", so no
            // search request is made.
            null -> Single.error(Exception("Parameter is null"))
            else -> companyRepository.searchExpert(params).observeOn(postExecutionThread.scheduler)
        }
}
