/*
 * Fetches report statistics by delegating one suspend call to the report statistic repository.
 */
package com.eldavel.domain

import com.eldavel.base.usecase.FlowUseCase
import com.eldavel.entity.ReportStatisticParam
import com.eldavel.repository.ReportStatisticRepository
import com.eldavel.rest.response.ReportStatisticResponse
import javax.inject.Inject

class FetchReportStatisticUseCase @Inject constructor(
  private val reportStatisticRepository: ReportStatisticRepository
) : FlowUseCase<ReportStatisticResponse, ReportStatisticParam>() {
  /**
   * The param is passed through as it is, null included, and the repository's result is returned
   * directly.
   */
  override suspend fun makeRequest(param: ReportStatisticParam?): ReportStatisticResponse {
    return reportStatisticRepository.fetchReportStatisticData(param)
  }
}
