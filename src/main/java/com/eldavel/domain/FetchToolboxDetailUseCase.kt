/*
 * Fetches toolbox detail for an id with one suspend call to the toolbox repository.
 */
package com.eldavel.domain

import com.eldavel.base.usecase.FlowUseCase
import com.eldavel.repository.ToolboxRepository
import com.eldavel.rest.response.DetailToolboxResponse
import javax.inject.Inject

class FetchToolboxDetailUseCase @Inject constructor(
  private val repository: ToolboxRepository,
) : FlowUseCase<DetailToolboxResponse, Int>() {
  /**
   * A null id is forwarded unchanged.
   */
  override suspend fun makeRequest(id: Int?): DetailToolboxResponse {
    return repository.fetchToolboxDetail(id)
  }

}
