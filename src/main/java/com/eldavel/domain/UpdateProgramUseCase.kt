/*
 * Passes a program update body to the report repository from the FlowUseCase suspend hook and
 * returns its BaseResponse.
 */
package com.eldavel.domain

import com.eldavel.base.usecase.FlowUseCase
import com.eldavel.repository.ReportRepository
import com.eldavel.rest.body.UpdateProgramBody
import com.eldavel.rest.response.BaseResponse
import javax.inject.Inject

class UpdateProgramUseCase @Inject constructor(private val reportRepository: ReportRepository) :
FlowUseCase<BaseResponse, UpdateProgramBody>() {

    /**
     * A null body is forwarded unchanged, with no check at this layer.
     */
    override suspend fun makeRequest(body: UpdateProgramBody?): BaseResponse =
        reportRepository.updateProgram(body)

}
