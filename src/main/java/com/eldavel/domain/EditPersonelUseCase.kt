package com.eldavel.domain

import io.reactivex.Single

import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.UserRepository
import com.eldavel.rest.body.EditPersonalBody
import com.eldavel.rest.response.EditPersonelResponse
import javax.inject.Inject

class EditPersonelUseCase @Inject constructor(
    private val userRepository: UserRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<EditPersonelResponse, EditPersonalBody>(threadExecutor, postExecutionThread) {

    /**
     * userRepository is only called with a non-null body. A null body yields Single.error carrying a
     * "Parameter is null" exception instead.
     */
    override fun single(param: EditPersonalBody?): Single<EditPersonelResponse> {
        return param?.let {
            userRepository.editPersonal(it)
                .observeOn(postExecutionThread.scheduler)
        } ?: run { Single.error(Exception("Parameter is null")) }
    }
}
