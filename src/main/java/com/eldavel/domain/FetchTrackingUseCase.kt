/*
 * Fetches tracking data for a TrackingParam with one suspend call to the tracking repository.
 */
package com.eldavel.domain

import com.eldavel.base.usecase.FlowUseCase
import com.eldavel.entity.TrackingParam
import com.eldavel.repository.TrackingRepository
import com.eldavel.rest.response.TrackingDataResponse
import javax.inject.Inject

class FetchTrackingUseCase @Inject constructor(
  private val repository: TrackingRepository
) : FlowUseCase<TrackingDataResponse, TrackingParam>() {

  /**
   * The param, null or not, is forwarded, and the result is returned as it is.
   */
  override suspend fun makeRequest(param: TrackingParam?): TrackingDataResponse {
    return repository.fetchTracking(param)
  }
}
