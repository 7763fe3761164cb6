/*
 * Loads periodic work-type data for an id through FlowUseCase, and the nullable id goes to
 * fetchPeriodicWorkMethod as is.
 */
package com.eldavel.domain

import com.eldavel.base.usecase.FlowUseCase
import com.eldavel.repository.PeriodicRepository
import com.eldavel.rest.response.PeriodicWorkTypeDataResponse
import javax.inject.Inject

class FetchPeriodicWorkMethodUseCase @Inject constructor(
    private val periodicRepository: PeriodicRepository
) : FlowUseCase<PeriodicWorkTypeDataResponse, Int?>() {
    override suspend fun makeRequest(param: Int?): PeriodicWorkTypeDataResponse {
        return periodicRepository.fetchPeriodicWorkMethod(param)
    }
}
