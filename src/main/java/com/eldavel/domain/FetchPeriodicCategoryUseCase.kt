package com.eldavel.domain

import com.eldavel.base.usecase.FlowUseCase
import com.eldavel.entity.PeriodicCategory
import com.eldavel.repository.PeriodicRepository
import com.eldavel.rest.response.BaseDataResponse
import javax.inject.Inject

class FetchPeriodicCategoryUseCase @Inject constructor(
    private val periodicRepository: PeriodicRepository

) :
    FlowUseCase<BaseDataResponse<PeriodicCategory>, Void?>() {
    /**
     * Takes no input: param is ignored and the category list is fetched on every call.
     */
    override suspend fun makeRequest(param: Void?): BaseDataResponse<PeriodicCategory> {
        return periodicRepository.getPeriodicCategory()
    }
}
