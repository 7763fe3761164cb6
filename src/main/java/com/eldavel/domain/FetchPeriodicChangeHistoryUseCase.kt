package com.eldavel.domain

import com.eldavel.base.usecase.FlowUseCase
import com.eldavel.entity.PeriodicChangeHistory
import com.eldavel.repository.PeriodicRepository
import com.eldavel.rest.response.BaseDataResponse
import javax.inject.Inject

class FetchPeriodicChangeHistoryUseCase @Inject constructor(
    private val periodicRepository: PeriodicRepository
) :
    FlowUseCase<BaseDataResponse<PeriodicChangeHistory>, Int>() {
    /**
     * id goes to getChangeHistory as is, so a null id reaches the repository.
     */
    override suspend fun makeRequest(id: Int?): BaseDataResponse<PeriodicChangeHistory> {
        return periodicRepository.getChangeHistory(id)
    }

}
