package com.eldavel.domain

import Ta.l_2

import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.UserRepository
import com.eldavel.rest.body.EditPersonalBody
import com.eldavel.rest.response.EditPersonelResponse

class EditPersonelUseCase constructor(
    private val userRepository: UserRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<EditPersonelResponse, EditPersonalBody>(threadExecutor, postExecutionThread) {

    /**
     * userRepository is only called with a non-null body. A null body yields l_2.d carrying a
     * "Parameter is null" exception instead.
     */
    override fun single(param: EditPersonalBody?): l_2<EditPersonelResponse> {
        return param?.let {
            userRepository.editPersonal(it)
                .k(postExecutionThread.scheduler)
        } ?: run { l_2.d(Exception("Parameter is null")) }
    }
}
