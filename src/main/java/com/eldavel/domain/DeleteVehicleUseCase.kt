/*
 * Deletes a vehicle through CompanyRepository, passing the body unchanged and returning the
 * BaseResponse as an RxJava Single whose result is delivered on the post-execution thread's
 * scheduler.
 */
package com.eldavel.domain

import io.reactivex.Single
import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.CompanyRepository
import com.eldavel.rest.body.DeleteVehicleBody
import com.eldavel.rest.response.BaseResponse
import javax.inject.Inject

class DeleteVehicleUseCase @Inject constructor(
    private val companyRepository: CompanyRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<BaseResponse, DeleteVehicleBody>(threadExecutor, postExecutionThread) {

    /**
     * deleteVehicle is called only with a non-null body; otherwise the result is Single.error with a
     * "Parameter is null" exception.
     */
    override fun single(params: DeleteVehicleBody?): Single<BaseResponse> {
        // The body goes to deleteVehicle exactly as the caller built it; no field is checked or
        // filled in here, so whatever the body holds reaches the repository as is.
        return params?.let { body ->
            companyRepository.deleteVehicle(body).observeOn(postExecutionThread.scheduler)
        } ?: Single.error(Exception("Parameter is null"))
    }
}
