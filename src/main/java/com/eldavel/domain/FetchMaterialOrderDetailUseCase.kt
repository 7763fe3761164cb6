package com.eldavel.domain

import com.eldavel.base.usecase.FlowUseCase
import com.eldavel.repository.MaterialOrderRepository
import com.eldavel.rest.response.DetailMaterialOrderResponse
import javax.inject.Inject

class FetchMaterialOrderDetailUseCase @Inject constructor(private val repository: MaterialOrderRepository) :
    FlowUseCase<DetailMaterialOrderResponse, Int>() {

    /**
     * A null id is passed on to fetchMOFDetail unchanged, with no check here.
     */
    override suspend fun makeRequest(id: Int?): DetailMaterialOrderResponse {
        return repository.fetchMOFDetail(id)
    }
}
