/*
 * Fetches the program bulk-delete properties through FlowUseCase and takes no real input.
 */
package com.eldavel.domain

import com.eldavel.base.usecase.FlowUseCase
import com.eldavel.repository.ProgramRepository
import com.eldavel.rest.response.BulkDeletePropertiesDataResponse
import javax.inject.Inject

class  FetchProgramBulkDeleteUseCase @Inject constructor(private val programRepository: ProgramRepository) : FlowUseCase<BulkDeletePropertiesDataResponse, Void?>(){

    /**
     * The Void? param is ignored, so each call makes the same repository request.
     */
    override suspend fun makeRequest(param: Void?): BulkDeletePropertiesDataResponse {
        return programRepository.getProgramBulkDeleteProperties()
    }
}
