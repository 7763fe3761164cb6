/*
 * Passes a program creation body to the report repository from the FlowUseCase suspend hook and
 * returns the repository's response.
 */
package com.eldavel.domain

import com.eldavel.base.usecase.FlowUseCase
import com.eldavel.repository.ReportRepository
import com.eldavel.rest.body.CreateProgramBody
import com.eldavel.rest.response.BaseResponse
import javax.inject.Inject

class SubmitProgramUseCase @Inject constructor(private val reportRepository: ReportRepository): FlowUseCase<BaseResponse, CreateProgramBody?>(){

    /**
     * The nullable return type lets the repository's result through whether or not it is null.
     */
    override suspend fun makeRequest(body: CreateProgramBody?): BaseResponse? =
        reportRepository.createProgram(body)

}
