package com.eldavel.domain

import com.eldavel.base.usecase.FlowUseCase
import com.eldavel.repository.ToolboxRepository
import com.eldavel.rest.response.BaseResponse

class CloseAttendUseCase(private val repository: ToolboxRepository) : FlowUseCase<BaseResponse, Map<String, Int?>>() {

    /**
     * The map, null included, goes to the repository unchanged, with no validation here.
     */
    override suspend fun makeRequest(map: Map<String, Int?>?): BaseResponse {
        return repository.closeAttend(map)
    }
}
