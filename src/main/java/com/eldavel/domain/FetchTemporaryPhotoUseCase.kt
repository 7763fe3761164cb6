/*
 * Fetches temporary photos for a local UUID as a Single. It chooses between report and
 * inspection-report repository calls by the report type in TemporaryPhotoParam.
 */
package com.eldavel.domain

import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.entity.RemotePhoto
import com.eldavel.repository.InspectionReportRepository
import com.eldavel.repository.ReportRepository
import com.eldavel.rest.response.BaseDataResponse
import io.reactivex.Single
import javax.inject.Inject

class FetchTemporaryPhotoUseCase @Inject constructor(
  private val reportRepository: ReportRepository,
  private var inspectionReportRepository: InspectionReportRepository,
  threadExecutor: ThreadExecutor,
  postExecutionThread: PostExecutionThread,
) : SingleUseCase<BaseDataResponse<RemotePhoto>, FetchTemporaryPhotoUseCase.TemporaryPhotoParam>(threadExecutor, postExecutionThread) {

  override fun single(param: TemporaryPhotoParam?): Single<BaseDataResponse<RemotePhoto>> {
    return if (param == null) {
      // A null parameter gives an error Single, and no repository call is made.
      Single.error(Exception("Parameter is null"))
    } else {
      // the report type code picks the photo source
      when (param.reportType) {
        0 -> {
          reportRepository.fetchTemporaryPhoto(param.localUUID)
        }

        6 -> {
          inspectionReportRepository.fetchTemporaryPhoto(param.localUUID)
        }

        // Types 1 and 3 share the instruction photo fetch.
        1, 3 -> {
          reportRepository.fetchTemporaryInstructionPhoto(param.localUUID)
        }

        else -> {
          // Any other type, for example 2 or 5, is fetched as a warning site photo. Every branch
          // passes only localUUID.
          reportRepository.fetchTemporaryWarningSitePhoto(param.localUUID)
        }
      }
    }
  }

  /**
   * localUUID is the key handed to the repositories; reportType only selects the branch and is not
   * forwarded.
   */
  data class TemporaryPhotoParam(val localUUID: String, val reportType: Int)

}
