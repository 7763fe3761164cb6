/*
 * Requests location detail between two map coordinates from the report repository as an RxJava
 * Single. The two points and the package name travel together in DetailLocationParam, and a
 * missing parameter fails before any request is made.
 */
package com.eldavel.domain

import io.reactivex.Single
import com.google.android.gms.maps.model.LatLng
import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.ReportRepository
import com.eldavel.rest.response.DetailLocationResponse
import javax.inject.Inject

class FetchDetailLocationUseCase @Inject constructor(
    private val reportRepository: ReportRepository, threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<DetailLocationResponse, FetchDetailLocationUseCase.DetailLocationParam>(
    threadExecutor, postExecutionThread
) {
    override fun single(param: DetailLocationParam?): Single<DetailLocationResponse> {
        return if (param == null) {
            Single.error(Exception("Parameter is null"))
        } else {
            // The arguments keep the param's order: origin, destination, then packageName, all
            // passed without validation.
            reportRepository.getInstructionLocationDetail(
                param.fromLatLng, param.toLatLng, param.packageName
            ).observeOn(postExecutionThread.scheduler)
        }
    }

    /**
     * LatLng is the Google Maps model type, so callers pass coordinates already built from
     * latitude and longitude; none of the fields is nullable.
     */
    data class DetailLocationParam(
        val fromLatLng: LatLng, val toLatLng: LatLng, val packageName: String
    )
}
