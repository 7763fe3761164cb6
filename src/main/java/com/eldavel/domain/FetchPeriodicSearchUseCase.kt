/*
 * Runs the periodic search as a suspending FlowUseCase request and returns the repository's report
 * response.
 */
package com.eldavel.domain

import com.eldavel.base.usecase.FlowUseCase
import com.eldavel.entity.PeriodicSearchParam
import com.eldavel.repository.PeriodicRepository
import com.eldavel.rest.response.PeriodicReportDataResponse
import javax.inject.Inject

class FetchPeriodicSearchUseCase @Inject constructor(
    private val periodicRepository: PeriodicRepository
) :
    FlowUseCase<PeriodicReportDataResponse, PeriodicSearchParam?>() {
    /**
     * A null search param reaches periodicSearch as is, with no check.
     */
    override suspend fun makeRequest(param: PeriodicSearchParam?): PeriodicReportDataResponse {
        return periodicRepository.periodicSearch(param)
    }
}
