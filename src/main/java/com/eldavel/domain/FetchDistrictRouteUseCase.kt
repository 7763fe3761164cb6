/*
 * Fetches district route data as an RxJava Single by sending the whole DistrictRouteBody to the
 * report repository.
 */
package com.eldavel.domain

import io.reactivex.Single
import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.ReportRepository
import com.eldavel.rest.body.DistrictRouteBody
import com.eldavel.rest.response.DistrictRouteDataResponse
import javax.inject.Inject

class FetchDistrictRouteUseCase @Inject constructor(
    private val reportRepository: ReportRepository, threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<DistrictRouteDataResponse, DistrictRouteBody>(
    threadExecutor, postExecutionThread
) {
    /**
     * The base class types the parameter nullable even though the generic argument is non-null, so
     * the null case still needs handling here.
     */
    override fun single(param: DistrictRouteBody?): Single<DistrictRouteDataResponse> {
        return if (param == null) {
            // A null body is turned into an error Single, and the repository call is skipped.
            Single.error(Exception("Parameter is null"))
        } else {
            // A non-null body is passed whole, unlike the daily report fetch, which picks out
            // single fields.
            reportRepository.getDistrictRoute(param).observeOn(postExecutionThread.scheduler)
        }
    }
}
