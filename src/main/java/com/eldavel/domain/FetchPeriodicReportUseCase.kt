/*
 * Runs a suspending paged report request through FlowUseCase and passes the filter param to the
 * repository unchanged.
 */
package com.eldavel.domain

import com.eldavel.base.usecase.FlowUseCase
import com.eldavel.entity.CommonFilterItem
import com.eldavel.repository.PeriodicRepository
import com.eldavel.rest.response.PeriodicReportDataResponse
import javax.inject.Inject

class FetchPeriodicReportUseCase @Inject constructor(
    private val periodicRepository: PeriodicRepository
) : FlowUseCase<PeriodicReportDataResponse, FetchPeriodicReportUseCase.PeriodicReportParam?>() {
    /**
     * A null param is not rejected here and goes straight to getPeriodicReport.
     */
    override suspend fun makeRequest(param: PeriodicReportParam?): PeriodicReportDataResponse {
        return periodicRepository.getPeriodicReport(param)
    }

    /**
     * Without arguments, page is 1 and every filter is null, and the data class compares all five
     * fields.
     */
    data class PeriodicReportParam(
        val page: Int = 1,
        val month: CommonFilterItem? = null,
        val year: CommonFilterItem? = null,
        val status: CommonFilterItem? = null,
        val district: CommonFilterItem? = null
    )
}
