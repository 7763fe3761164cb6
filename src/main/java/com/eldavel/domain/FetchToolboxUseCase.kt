/*
 * Fetches toolbox data for a ToolboxParam with one suspend call to the toolbox repository.
 */
package com.eldavel.domain

import com.eldavel.base.usecase.FlowUseCase
import com.eldavel.entity.ToolboxParam
import com.eldavel.repository.ToolboxRepository
import com.eldavel.rest.response.ToolboxDataResponse
import javax.inject.Inject

class FetchToolboxUseCase @Inject constructor(
  private val repository: ToolboxRepository,
) : FlowUseCase<ToolboxDataResponse, ToolboxParam>() {
  /**
   * The nullable param is forwarded unchanged; null is not rejected here.
   */
  override suspend fun makeRequest(param: ToolboxParam?): ToolboxDataResponse {
    return repository.fetchToolboxData(param)
  }


}
