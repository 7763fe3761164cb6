package com.eldavel.domain

import com.eldavel.base.usecase.FlowUseCase
import com.eldavel.entity.WorkProgramParam
import com.eldavel.repository.WorkProgramRepository
import com.eldavel.rest.response.WorkProgramDataResponse
import javax.inject.Inject

class FetchWorkProgramUseCase @Inject constructor(
    private val repository: WorkProgramRepository
) : FlowUseCase<WorkProgramDataResponse, WorkProgramParam?>() {

    /**
     * param may be null and is forwarded unchecked to fetchWorkProgramData; nothing returns early here.
     */
    override suspend fun makeRequest(param: WorkProgramParam?): WorkProgramDataResponse? =
        repository.fetchWorkProgramData(param)


}
