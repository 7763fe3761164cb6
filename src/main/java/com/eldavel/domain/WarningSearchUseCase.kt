/*
 * Searches warnings for a page of daily report data through the FlowUseCase base. It spreads the
 * DailyReportSearchParam fields into the warning repository's search call.
 */
package com.eldavel.domain

import com.eldavel.base.usecase.FlowUseCase
import com.eldavel.entity.DailyReportSearchParam
import com.eldavel.repository.WarningRepository
import com.eldavel.rest.response.DailyReportDataResponse
import javax.inject.Inject

class WarningSearchUseCase @Inject constructor(private val warningRepository: WarningRepository) :
  FlowUseCase<DailyReportDataResponse, DailyReportSearchParam>() {
  override suspend fun makeRequest(param: DailyReportSearchParam?): DailyReportDataResponse? {
    // A null param skips the call, and makeRequest then returns null.
    return param?.let {
      // Fields are passed by position, so this order must match the parameter order of
      // newWarningSearch.
      warningRepository.newWarningSearch(
        it.id,
        it.type,
        it.page,
        it.categoryId,
        it.day,
        it.month,
        it.year,
        it.section,
        it.order,
        it.status
      )
    }
  }
}
