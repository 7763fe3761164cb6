/*
 * Fetches material order data as a suspend FlowUseCase request. The MOFParam, even when null, goes
 * straight to MaterialOrderRepository.fetchMofData, and its nullable result is returned unchanged.
 */
package com.eldavel.domain

import com.eldavel.base.usecase.FlowUseCase
import com.eldavel.entity.MOFParam
import com.eldavel.repository.MaterialOrderRepository
import com.eldavel.rest.response.MaterialOrderDataResponse
import javax.inject.Inject

class FetchMaterialOrderUseCase @Inject constructor(private val repository: MaterialOrderRepository) :
    FlowUseCase<MaterialOrderDataResponse, MOFParam>() {

    override suspend fun makeRequest(param: MOFParam?): MaterialOrderDataResponse? {
        return repository.fetchMofData(param)
    }

}
