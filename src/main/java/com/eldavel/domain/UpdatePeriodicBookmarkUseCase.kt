/*
 * Provides a SingleUseCase whose input is its own nested parameter type, and whose single method
 * answers every call with the same failed Single.
 */
package com.eldavel.domain

import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.PeriodicRepository
import com.eldavel.rest.response.BaseResponse
import io.reactivex.Single
import javax.inject.Inject

@Suppress("CheckResult")
class UpdatePeriodicBookmarkUseCase @Inject constructor(private val periodicRepository: PeriodicRepository,
                                    threadExecutor: ThreadExecutor,
                                    postExecutionThread: PostExecutionThread
) : SingleUseCase<BaseResponse, UpdatePeriodicBookmarkUseCase.BookmarkParam?>(threadExecutor, postExecutionThread) {

    /**
     * Abstract with no members, so callers must pass an instance of some subclass, and the type
     * itself carries no fields.
     */
    abstract class BookmarkParam

    /**
     * For any input, null or not, the result is a failed Single with the message "Parameter is
     * null", and the periodic repository is not called.
     */
    override fun single(param: BookmarkParam?): Single<BaseResponse> =
            Single.error(Exception("Parameter is null"))
}
