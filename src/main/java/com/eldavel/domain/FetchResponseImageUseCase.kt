/*
 * Fetches the image data of a warning response as a Single. It chooses one of three report
 * repository calls by the numeric report type in the ImageParam.
 */
package com.eldavel.domain

import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.ReportRepository
import com.eldavel.rest.body.ImageParam
import com.eldavel.rest.response.WarningImageDataResponse
import io.reactivex.Single
import javax.inject.Inject

class FetchResponseImageUseCase @Inject constructor(
  private val reportRepository: ReportRepository,
  threadExecutor: ThreadExecutor,
  postExecutionThread: PostExecutionThread,
) : SingleUseCase<WarningImageDataResponse, ImageParam>(threadExecutor, postExecutionThread) {

  override fun single(param: ImageParam?): Single<WarningImageDataResponse> {
    // A null parameter returns an error Single, and no repository call is made.
    return if (param == null) {
      Single.error(Exception("Parameter is null"))
    } else {
      // the report type code picks the endpoint
      when (param.reportType) {
        110 -> {
          reportRepository.fetchResponseImage(param.id)
        }

        120 -> {
          reportRepository.fetchRatingResponseImage(param.id)
        }

        else -> {
          // Every type other than 110 and 120, for example 0, lands here and is fetched as an
          // inspection response image. All three branches pass only param.id.
          reportRepository.fetchInspectionResponseImage(param.id)
        }
      }
    }
  }

}
