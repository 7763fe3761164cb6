package com.eldavel.domain

import Ta.l_2
import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.ObjectDetectionRepository
import hd.D_2
import okhttp3.ResponseBody

class DownloadFileUseCase(
    private val detectionRepository: ObjectDetectionRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<D_2<ResponseBody>, String>(threadExecutor, postExecutionThread) {
    /**
     * A null string never reaches downloadFileFromServer; the result is then l_2.d with a
     * "Parameter is null" exception.
     */
    override fun single(params: String?): l_2<D_2<ResponseBody>> {
        return params?.let {
            detectionRepository.downloadFileFromServer(it).k(postExecutionThread.scheduler)
        }
            ?: l_2.d(Exception("Parameter is null"))
    }
}
