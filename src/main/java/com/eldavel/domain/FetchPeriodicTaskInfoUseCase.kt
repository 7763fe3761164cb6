/*
 * Asks the repository for periodic task info for an id through FlowUseCase, and a null id is
 * passed through unchecked.
 */
package com.eldavel.domain

import com.eldavel.base.usecase.FlowUseCase
import com.eldavel.repository.PeriodicRepository
import com.eldavel.rest.response.PeriodicTaskInfoResponse
import javax.inject.Inject

class FetchPeriodicTaskInfoUseCase @Inject constructor(
    private val periodicRepository: PeriodicRepository
) : FlowUseCase<PeriodicTaskInfoResponse, Int?>() {
    override suspend fun makeRequest(param: Int?): PeriodicTaskInfoResponse {
        return periodicRepository.getPeriodicTaskInfo(param)
    }
}
