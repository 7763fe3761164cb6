/*
 * Loads vehicle data for one company id through CompanyRepository as an RxJava Single, switching
 * delivery to the post-execution scheduler.
 */
package com.eldavel.domain

import io.reactivex.Single
import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.CompanyRepository
import com.eldavel.rest.response.VehicleDataResponse
import javax.inject.Inject

class FetchVehicleUseCase @Inject constructor(
    private val companyRepository: CompanyRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<VehicleDataResponse, Int?>(threadExecutor, postExecutionThread) {

    /**
     * A null companyId never reaches the repository; it yields Single.error with a "Parameter is null"
     * exception instead.
     */
    override fun single(companyId: Int?): Single<VehicleDataResponse> {
        return companyId?.let {
            // The repository Single only runs once subscribed, and observeOn changes where its
            // result and error are delivered, not the thread the request itself runs on.
            companyRepository.fetchVehicle(companyId)
                .observeOn(postExecutionThread.getScheduler())
        } ?: Single.error(Exception("Parameter is null"))
    }
}
