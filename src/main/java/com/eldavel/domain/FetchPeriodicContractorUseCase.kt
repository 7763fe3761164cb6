/*
 * Fetches contractors by an Int id as a suspend FlowUseCase request. It returns the
 * BaseDataResponse of Contractor from PeriodicRepository.fetchPeriodicContractor unchanged.
 */
package com.eldavel.domain

import com.eldavel.base.usecase.FlowUseCase
import com.eldavel.entity.Contractor
import com.eldavel.repository.PeriodicRepository
import com.eldavel.rest.response.BaseDataResponse
import javax.inject.Inject

/**
 * Holds no state beyond the injected repository, so each call asks fetchPeriodicContractor afresh.
 */
class FetchPeriodicContractorUseCase @Inject constructor(private val periodicRepository: PeriodicRepository) :
    FlowUseCase<BaseDataResponse<Contractor>, Int>() {
    /**
     * A null id is forwarded to fetchPeriodicContractor with no check here.
     */
    override suspend fun makeRequest(id: Int?): BaseDataResponse<Contractor> {
        return periodicRepository.fetchPeriodicContractor(id)
    }

}
