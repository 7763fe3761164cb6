/*
 * Sends a bulk-delete body to ProgramRepository from a suspending request and yields the server
 * response.
 */
package com.eldavel.domain

import com.eldavel.base.usecase.FlowUseCase
import com.eldavel.repository.ProgramRepository
import com.eldavel.rest.body.BulkDeleteBody
import com.eldavel.rest.response.BaseResponse
import javax.inject.Inject

class ProgramBulkDeleteUseCase @Inject constructor(
    private val programRepository: ProgramRepository,
) : FlowUseCase<BaseResponse, BulkDeleteBody>() {

    override suspend fun makeRequest(param: BulkDeleteBody?): BaseResponse? {
        // A null body skips the repository entirely and returns null as the result.
        return if (param != null) programRepository.sendBulkDelete(param) else null
    }
}
