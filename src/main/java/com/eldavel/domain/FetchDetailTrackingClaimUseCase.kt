/*
 * Fetches tracking-claim detail as a suspend request via FlowUseCase; its key is a nullable String
 * rather than an Int and is forwarded unchecked.
 */
package com.eldavel.domain

import com.eldavel.base.usecase.FlowUseCase
import com.eldavel.repository.TrackingClaimRepository
import com.eldavel.rest.response.DetailTrackingClaimResponse
import javax.inject.Inject

class FetchDetailTrackingClaimUseCase @Inject constructor(private val repository: TrackingClaimRepository) :
    FlowUseCase<DetailTrackingClaimResponse, String?>() {
    override suspend fun makeRequest(param: String?): DetailTrackingClaimResponse {
        return repository.fetchDetailTrackingClaim(param)
    }
}
