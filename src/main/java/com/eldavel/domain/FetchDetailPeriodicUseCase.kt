/*
 * Fetches periodic detail as a suspend request via FlowUseCase, passing the nullable id unchecked
 * to the periodic repository.
 */
package com.eldavel.domain

import com.eldavel.base.usecase.FlowUseCase
import com.eldavel.repository.PeriodicRepository
import com.eldavel.rest.response.DetailPeriodicResponse
import javax.inject.Inject

class FetchDetailPeriodicUseCase @Inject constructor(
    private val periodicRepository: PeriodicRepository
) :
    FlowUseCase<DetailPeriodicResponse, Int?>() {
    override suspend fun makeRequest(param: Int?): DetailPeriodicResponse {
        return periodicRepository.getDetailPeriodic(param)
    }
}
