package com.eldavel.domain

import Ta.l_2

import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.UserRepository
import com.eldavel.rest.body.EditProfileBody
import com.eldavel.rest.response.BaseResponse

class EditProfileUseCase constructor(
    private val userRepository: UserRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<BaseResponse, EditProfileBody>(threadExecutor, postExecutionThread) {
    /**
     * Only a non-null body reaches editProfile. A null body gives l_2.d with a "Parameter is null"
     * exception, which is passed in, not thrown.
     */
    override fun single(param: EditProfileBody?): l_2<BaseResponse> = param?.let {
            userRepository.editProfile(it)
                .k(postExecutionThread.scheduler)
        } ?: run { l_2.d(Exception("Parameter is null")) }
}
