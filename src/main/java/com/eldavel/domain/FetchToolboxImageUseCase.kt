/*
 * Fetches the remote photos of one toolbox entry by id as a Single from the toolbox repository.
 */
package com.eldavel.domain

import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.entity.RemotePhoto
import com.eldavel.repository.ToolboxRepository
import com.eldavel.rest.response.BaseDataResponse
import io.reactivex.Single
import javax.inject.Inject

class FetchToolboxImageUseCase @Inject constructor(
  private val toolboxRepository: ToolboxRepository,
  threadExecutor: ThreadExecutor,
  postExecutionThread: PostExecutionThread,
) : SingleUseCase<BaseDataResponse<RemotePhoto>, Int>(threadExecutor, postExecutionThread) {

  override fun single(id: Int?): Single<BaseDataResponse<RemotePhoto>> {
    // A null id yields an error Single without a repository call.
    return if (id == null) {
      Single.error(Exception("Parameter is null"))
    } else {
      // Subscription to the repository call starts on postExecutionThread's scheduler.
      toolboxRepository.fetchToolboxImage(id)
        .subscribeOn(postExecutionThread.scheduler)
    }
  }

}
