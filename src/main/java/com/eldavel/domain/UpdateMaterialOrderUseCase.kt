/*
 * Sends a material order edit body to the material order repository from the FlowUseCase suspend
 * hook and returns its BaseResponse.
 */
package com.eldavel.domain

import com.eldavel.base.usecase.FlowUseCase
import com.eldavel.repository.MaterialOrderRepository
import com.eldavel.rest.body.EditMOFBody
import com.eldavel.rest.response.BaseResponse
import javax.inject.Inject

class UpdateMaterialOrderUseCase @Inject constructor(private val repository: MaterialOrderRepository) :
        FlowUseCase<BaseResponse, EditMOFBody>(){

    /**
     * Null reaches the repository as it is, with nothing checked here.
     */
    override suspend fun makeRequest(body: EditMOFBody?): BaseResponse =
        repository.editMaterialOrder(body)
}
