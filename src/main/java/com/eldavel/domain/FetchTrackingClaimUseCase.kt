/*
 * Fetches tracking claim data for a TrackingClaimParam with one suspend call to the tracking claim
 * repository.
 */
package com.eldavel.domain

import com.eldavel.base.usecase.FlowUseCase
import com.eldavel.entity.TrackingClaimParam
import com.eldavel.repository.TrackingClaimRepository
import com.eldavel.rest.response.TrackingClaimDataResponse
import javax.inject.Inject

class FetchTrackingClaimUseCase @Inject constructor(
  private val repository: TrackingClaimRepository
) : FlowUseCase<TrackingClaimDataResponse, TrackingClaimParam>() {

  /**
   * A null param is passed on to the repository rather than rejected here.
   */
  override suspend fun makeRequest(param: TrackingClaimParam?): TrackingClaimDataResponse {
    return repository.fetchTrackingClaim(param)
  }
}
