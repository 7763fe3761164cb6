package com.eldavel.domain

import Ta.l_2
import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.CompanyRepository
import com.eldavel.rest.body.AddVehicleBody
import com.eldavel.rest.response.BaseResponse

class AddVehicleUseCase(
    private val companyRepository: CompanyRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<BaseResponse, AddVehicleBody?>(threadExecutor, postExecutionThread) {

    /**
     * The addVehicle call happens only for a non-null body; otherwise l_2.d wraps an Exception
     * reading "Parameter is null".
     */
    override fun single(body: AddVehicleBody?): l_2<BaseResponse> {
        return body?.let {
            companyRepository.addVehicle(it)
                .k(postExecutionThread.scheduler)
        } ?: l_2.d(Exception("Parameter is null"))
    }

}
