/*
 * Fetches a tracking route for an id with one suspend call to the tracking repository.
 */
package com.eldavel.domain

import com.eldavel.base.usecase.FlowUseCase
import com.eldavel.repository.TrackingRepository
import com.eldavel.rest.response.TrackingRouteDataResponse
import javax.inject.Inject

class FetchTrackingRouteUseCase @Inject constructor(
  private val repository: TrackingRepository,
) : FlowUseCase<TrackingRouteDataResponse, Int>() {

  /**
   * A null id reaches the repository unchanged.
   */
  override suspend fun makeRequest(id: Int?): TrackingRouteDataResponse {
    return repository.fetchTrackingRoute(id)
  }
}
