/*
 * Edits an inspection report through InspectionReportRepository.editReportFlow as a suspend
 * FlowUseCase request, the coroutine counterpart of EditInspectionUseCase.
 */
package com.eldavel.domain

import com.eldavel.base.usecase.FlowUseCase
import com.eldavel.repository.InspectionReportRepository
import com.eldavel.rest.body.EditInspectionBody
import com.eldavel.rest.response.BaseResponse
import javax.inject.Inject

class EditInspectionFlowUseCase @Inject constructor(
    private val reportRepository: InspectionReportRepository
) : FlowUseCase<BaseResponse, EditInspectionBody?>() {
    override suspend fun makeRequest(body: EditInspectionBody?): BaseResponse? {
        // Unlike EditInspectionUseCase, a null body is passed on rather than rejected.
        return reportRepository.editReportFlow(body)
    }
}
