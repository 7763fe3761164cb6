package com.eldavel.domain

import Ta.l_2
import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.PeriodicRepository
import com.eldavel.rest.response.BaseResponse

class AddPeriodicImageSectionUseCase(
    private val periodicRepository: PeriodicRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<BaseResponse, AddPeriodicImageSectionUseCase.PeriodicPhotoSectionParam?>(threadExecutor, postExecutionThread) {

    override fun single(param: PeriodicPhotoSectionParam?): l_2<BaseResponse> {
        return l_2.d(Exception("Parameter is null"))
    }

    /**
     * This class declares no members and is abstract, so every instance comes from a subclass.
     */
    abstract class PeriodicPhotoSectionParam

}
