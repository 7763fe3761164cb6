package com.eldavel.domain

import Ta.l_2
import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.CompanyRepository
import com.eldavel.rest.response.VehicleDataResponse

class FetchVehicleUseCase constructor(
    private val companyRepository: CompanyRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<VehicleDataResponse, Int?>(threadExecutor, postExecutionThread) {

    /**
     * A null vehicleId never reaches the repository; it yields l_2.d with a "Parameter is null"
     * exception instead.
     */
    override fun single(vehicleId: Int?): l_2<VehicleDataResponse> {
        return vehicleId?.let {
            companyRepository.fetchVehicle(vehicleId = vehicleId)
                .k(postExecutionThread.getScheduler())
        } ?: l_2.d(Exception("Parameter is null"))
    }
}
