/*
 * Registers a vehicle by sending an AddVehicleBody to CompanyRepository.addVehicle and returning
 * the BaseResponse as an RxJava Single observed on the post-execution scheduler.
 */
package com.eldavel.domain

import io.reactivex.Single
import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.CompanyRepository
import com.eldavel.rest.body.AddVehicleBody
import com.eldavel.rest.response.BaseResponse
import javax.inject.Inject

class AddVehicleUseCase @Inject constructor(
    private val companyRepository: CompanyRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<BaseResponse, AddVehicleBody?>(threadExecutor, postExecutionThread) {

    /**
     * The addVehicle call happens only for a non-null body; otherwise Single.error wraps an Exception
     * reading "Parameter is null".
     */
    override fun single(body: AddVehicleBody?): Single<BaseResponse> {
        return body?.let {
            // The null check runs when single is called, so for a null body no repository Single
            // is built and the error Single is returned at once.
            companyRepository.addVehicle(it)
                .observeOn(postExecutionThread.scheduler)
        } ?: Single.error(Exception("Parameter is null"))
    }

}
