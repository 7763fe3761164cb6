/*
 * Declares a Single-based use case for adding a periodic image section, with an empty abstract
 * parameter type.
 */
package com.eldavel.domain

import io.reactivex.Single
import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.PeriodicRepository
import com.eldavel.rest.response.BaseResponse
import javax.inject.Inject

class AddPeriodicImageSectionUseCase @Inject constructor(
    private val periodicRepository: PeriodicRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<BaseResponse, AddPeriodicImageSectionUseCase.PeriodicPhotoSectionParam?>(threadExecutor, postExecutionThread) {

    override fun single(param: PeriodicPhotoSectionParam?): Single<BaseResponse> {
        // The parameter is ignored: every call, null or not, returns Single.error wrapping a
        // "Parameter is null" Exception, and periodicRepository is not called here.
        return Single.error(Exception("Parameter is null"))
    }

    abstract class PeriodicPhotoSectionParam

}
