package com.eldavel.domain

import com.eldavel.base.usecase.FlowUseCase
import com.eldavel.entity.MofSearchParam
import com.eldavel.repository.MaterialOrderRepository
import com.eldavel.rest.response.MaterialOrderDataResponse
import javax.inject.Inject

class SearchMaterialOrderUseCase @Inject constructor(private val repository: MaterialOrderRepository) : FlowUseCase<MaterialOrderDataResponse, MofSearchParam>() {

    /**
     * Null params go straight to searchMof, which decides how to handle them.
     */
    override suspend fun makeRequest(params: MofSearchParam?) = repository.searchMof(params)
}
