/*
 * Forwards a material order body from a suspending request to
 * MaterialOrderRepository.addMaterialOrder and returns the CreateMOFResponse it produces.
 */
package com.eldavel.domain

import com.eldavel.base.usecase.FlowUseCase
import com.eldavel.repository.MaterialOrderRepository
import com.eldavel.rest.body.MOFBody
import com.eldavel.rest.response.CreateMOFResponse
import javax.inject.Inject

class CreateMaterialOrderUseCase @Inject constructor(private val repository: MaterialOrderRepository) : FlowUseCase<CreateMOFResponse, MOFBody>() {

    /**
     * A null body is passed through to the repository rather than rejected here.
     */
    override suspend fun makeRequest(body: MOFBody?): CreateMOFResponse {
        return repository.addMaterialOrder(body)
    }
}
