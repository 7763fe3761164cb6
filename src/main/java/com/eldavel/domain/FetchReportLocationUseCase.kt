/*
 * Fetches report location data as a Single and, on success, writes each part of the response to
 * the report, inspection-report and app repositories before the subscriber receives it. Only the
 * app config depends on the response code; every other save runs whatever code comes back.
 */
package com.eldavel.domain

import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.entity.AppConfig
import com.eldavel.repository.AppRepository
import com.eldavel.repository.InspectionReportRepository
import com.eldavel.repository.ReportRepository
import com.eldavel.rest.response.LocationResponse
import io.reactivex.Single
import javax.inject.Inject

class FetchReportLocationUseCase @Inject constructor(
  private val reportRepository: ReportRepository,
  private val inspectionReportRepository: InspectionReportRepository,
  private val appRepository: AppRepository,
  threadExecutor: ThreadExecutor,
  postExecutionThread: PostExecutionThread,
) : SingleUseCase<LocationResponse, FetchReportLocationUseCase.FetchLocationParam>(threadExecutor, postExecutionThread) {

  override fun single(param: FetchLocationParam?): Single<LocationResponse> {
    // A null parameter fails at once with an error Single, and the repository is not contacted.
    return if (param == null) {
      Single.error(Exception("Parameter is null"))
    } else {
      // doOnSuccess runs the saves in the order written; if one of them throws, the Single emits
      // that error instead of the response.
      reportRepository.getReportLocation()
        .doOnSuccess { response ->
          reportRepository.saveLocationData(response.states)
          reportRepository.saveCategoryData(response.categories)
          inspectionReportRepository.saveInspectionCategoryData(response.inspectionCategory)
          reportRepository.allowMultipleQuantity(response.allowMultipleQuantityPothole)
          reportRepository.saveMaxPhotoCategoryData(response.maxPhotoCategory)
          reportRepository.saveQuarryListData(response.quarryList)
          reportRepository.saveColdAndHotMixConfig(response.coldMixHotMixMeterSquare)
          reportRepository.saveTotalTanDocket(response.totalTanDocket)
          reportRepository.saveTotalDocketPhoto(response.totalReceiptDocketAllow)
          reportRepository.saveVillageRoadAttrs(response.quantityVillageRoadAttrs)
          // For example, a response with code 500 still has its states and categories saved, but
          // its appConfig is not.
          if (response.code == 200) {
            val appConfig: AppConfig? = response.appConfig
            // A null appConfig is skipped, so saveConfig is only called with a non-null value.
            appConfig?.also(appRepository::saveConfig)
          }
        }
    }
  }

  data class FetchLocationParam(
    private val reportType: Int,
    private val allData: Boolean
  )

}
