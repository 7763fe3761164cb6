/*
 * Downloads a file through ObjectDetectionRepository from a String parameter, returning the
 * Retrofit Response with its ResponseBody so the caller reads the status and the bytes itself.
 */
package com.eldavel.domain

import io.reactivex.Single
import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.ObjectDetectionRepository
import retrofit2.Response
import okhttp3.ResponseBody
import javax.inject.Inject

class DownloadFileUseCase @Inject constructor(
    private val detectionRepository: ObjectDetectionRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<Response<ResponseBody>, String>(threadExecutor, postExecutionThread) {
    /**
     * A null string never reaches downloadFileFromServer; the result is then Single.error with a
     * "Parameter is null" exception.
     */
    override fun single(params: String?): Single<Response<ResponseBody>> {
        return params?.let {
            // Because the emitted type is Response<ResponseBody>, the caller receives status and
            // headers along with the body and has to check isSuccessful itself.
            detectionRepository.downloadFileFromServer(it).observeOn(postExecutionThread.scheduler)
        }
            ?: Single.error(Exception("Parameter is null"))
    }
}
