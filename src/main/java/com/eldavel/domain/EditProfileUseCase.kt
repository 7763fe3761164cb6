package com.eldavel.domain

import io.reactivex.Single

import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.UserRepository
import com.eldavel.rest.body.EditProfileBody
import com.eldavel.rest.response.BaseResponse
import javax.inject.Inject

class EditProfileUseCase @Inject constructor(
    private val userRepository: UserRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<BaseResponse, EditProfileBody>(threadExecutor, postExecutionThread) {
    /**
     * Only a non-null body reaches editProfile. A null body gives Single.error with a "Parameter is null"
     * exception, which is passed in, not thrown.
     */
    override fun single(param: EditProfileBody?): Single<BaseResponse> = param?.let {
            userRepository.editProfile(it)
                .observeOn(postExecutionThread.scheduler)
        } ?: run { Single.error(Exception("Parameter is null")) }
}
