/*
 * Suspends on ToolboxRepository.closeAttend with a map of string keys to nullable Ints and returns
 * its BaseResponse as it is.
 */
package com.eldavel.domain

import com.eldavel.base.usecase.FlowUseCase
import com.eldavel.repository.ToolboxRepository
import com.eldavel.rest.response.BaseResponse
import javax.inject.Inject

class CloseAttendUseCase @Inject constructor(private val repository: ToolboxRepository) : FlowUseCase<BaseResponse, Map<String, Int?>>() {

    /**
     * There is no null check, so a null map goes straight to the repository.
     */
    override suspend fun makeRequest(map: Map<String, Int?>?): BaseResponse {
        return repository.closeAttend(map)
    }
}
