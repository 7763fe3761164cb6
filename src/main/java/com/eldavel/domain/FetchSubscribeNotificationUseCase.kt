/*
 * Fetches a SubscribeNotificationResponse from the user repository as a Single, and takes no
 * parameter.
 */
package com.eldavel.domain

import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.UserRepository
import com.eldavel.rest.response.SubscribeNotificationResponse
import io.reactivex.Single
import javax.inject.Inject

class FetchSubscribeNotificationUseCase @Inject constructor(
  private val userRepository: UserRepository,
  threadExecutor: ThreadExecutor,
  postExecutionThread: PostExecutionThread,
) : SingleUseCase<SubscribeNotificationResponse, Void>(threadExecutor, postExecutionThread) {

  /**
   * The Void parameter is ignored, so null is fine, and the repository call is subscribed on
   * postExecutionThread's scheduler.
   */
  override fun single(param: Void?): Single<SubscribeNotificationResponse> {
    return userRepository.fetchSubscribeNotification()
      .subscribeOn(postExecutionThread.scheduler)
  }
}
