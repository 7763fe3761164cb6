package com.eldavel.domain

import Ta.l_2
import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.CompanyRepository
import com.eldavel.rest.body.DeleteVehicleBody
import com.eldavel.rest.response.BaseResponse

class DeleteVehicleUseCase(
    private val companyRepository: CompanyRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<BaseResponse, DeleteVehicleBody>(threadExecutor, postExecutionThread) {

    /**
     * deleteVehicle is called only with a non-null body; otherwise the result is l_2.d with a
     * "Parameter is null" exception.
     */
    override fun single(params: DeleteVehicleBody?): l_2<BaseResponse> {
        return params?.let { p ->
            companyRepository.deleteVehicle(p).k(postExecutionThread.scheduler)
        } ?: l_2.d(Exception("Parameter is null"))
    }
}
