/*
 * Adds a work type to a periodic record through PeriodicRepository.addPeriodicWorkType as a
 * suspending FlowUseCase request.
 */
package com.eldavel.domain

import com.eldavel.base.usecase.FlowUseCase
import com.eldavel.repository.PeriodicRepository
import com.eldavel.rest.body.AddPeriodicWorkTypeBody
import com.eldavel.rest.response.BaseResponse
import javax.inject.Inject

class AddPeriodicWorkMethodUseCase @Inject constructor(
    private val periodicRepository: PeriodicRepository
) : FlowUseCase<BaseResponse, AddPeriodicWorkMethodUseCase.AddWorkMethodParam>() {

    override suspend fun makeRequest(param: AddWorkMethodParam?): BaseResponse {
        // The AddWorkMethodParam fields are non-null, but the param itself may be null, and then
        // both arguments are sent as null.
        return periodicRepository.addPeriodicWorkType(param?.periodicId, param?.workTypeBody)
    }

    data class AddWorkMethodParam(val periodicId: Int, val workTypeBody: AddPeriodicWorkTypeBody)
}
