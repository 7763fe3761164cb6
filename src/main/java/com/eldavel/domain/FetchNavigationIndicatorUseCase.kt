/*
 * Fetches the navigation indicator flags as an RxJava single use case and records four button
 * flags in UserRepository as a side effect. A successful response is stored before it is passed
 * downstream. An error from the fetch, or from any of the setters, is replaced by a default
 * response, so subscribers get a value rather than an error.
 */
package com.eldavel.domain

import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.UserRepository
import com.eldavel.rest.response.NavigationIndicator
import com.eldavel.rest.response.NavigationIndicatorResponse
import io.reactivex.Single
import javax.inject.Inject

class FetchNavigationIndicatorUseCase @Inject constructor(
    private val userRepository: UserRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<NavigationIndicatorResponse, Void>(threadExecutor, postExecutionThread) {

    override fun single(param: Void?): Single<NavigationIndicatorResponse> {
        return userRepository.fetchNavigationIndicator()
            .doOnSuccess { response ->
                userRepository.setAddAmaranTapakButton(response.navigationIndicator.amaranTapakButton)
                userRepository.setAddArahanTapakButton(response.navigationIndicator.arahanTapakButton)
                userRepository.setAddArahanProgramButton(response.navigationIndicator.arahanProgramButton)
                userRepository.setAddAmaranFilterButton(response.navigationIndicator.amaranFilterButton)
            }
            .onErrorReturn {
                // The fallback passes false for five arguments and 0 for one. When the fetch
                // itself fails, nothing is written to UserRepository, so any previously stored
                // flags stay as they were.
                NavigationIndicatorResponse(
                    NavigationIndicator(
                        false,
                        false,
                        false,
                        false,
                        0,
                        false
                    )
                )
            }
    }
}
