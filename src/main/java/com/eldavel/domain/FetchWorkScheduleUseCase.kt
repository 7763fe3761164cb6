/*
 * Fetches the work schedule report from ProgramRepository; the request takes no parameter, so
 * param is ignored.
 */
package com.eldavel.domain

import com.eldavel.base.usecase.FlowUseCase
import com.eldavel.repository.ProgramRepository
import com.eldavel.rest.response.ProgramReportDataResponse
import javax.inject.Inject

class FetchWorkScheduleUseCase @Inject constructor(
    private val programRepository: ProgramRepository
) : FlowUseCase<ProgramReportDataResponse, Void?>() {

    override suspend fun makeRequest(param: Void?): ProgramReportDataResponse? =
        programRepository.workSchedule()


}
