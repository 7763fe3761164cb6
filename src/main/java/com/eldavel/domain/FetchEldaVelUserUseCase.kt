/*
 * Loads the current EldaVelUser from the company repository as an RxJava Single, and takes no
 * parameter.
 */
package com.eldavel.domain

import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.entity.EldaVelUser
import com.eldavel.repository.CompanyRepository
import com.eldavel.rest.response.BaseDataResponse
import io.reactivex.Single
import javax.inject.Inject

class FetchEldaVelUserUseCase @Inject constructor(
  private val companyRepository: CompanyRepository,
  threadExecutor: ThreadExecutor,
  postExecutionThread: PostExecutionThread,
) : SingleUseCase<BaseDataResponse<EldaVelUser>, Void>(threadExecutor, postExecutionThread) {

  override fun single(param: Void?): Single<BaseDataResponse<EldaVelUser>> {
    // The Void parameter is ignored, so null is a valid argument; the repository Single is
    // subscribed on postExecutionThread's scheduler.
    return companyRepository.fetchEldaVelUser()
      .subscribeOn(postExecutionThread.scheduler)
  }
}
