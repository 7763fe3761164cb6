/*
 * Fetches the list of term items for a search term as a Single. It reuses
 * FetchSearchTermUseCase.SearchTermParam, so both use cases take the same type, section and list
 * values.
 */
package com.eldavel.domain

import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.entity.TermItem
import com.eldavel.repository.ReportRepository
import com.eldavel.rest.response.BaseDataResponse
import io.reactivex.Single
import javax.inject.Inject

class FetchSearchTermItemListUseCase @Inject constructor(
  private val reportRepository: ReportRepository,
  threadExecutor: ThreadExecutor,
  postExecutionThread: PostExecutionThread,
) : SingleUseCase<BaseDataResponse<TermItem>, FetchSearchTermUseCase.SearchTermParam>(threadExecutor, postExecutionThread) {

  override fun single(param: FetchSearchTermUseCase.SearchTermParam?): Single<BaseDataResponse<TermItem>> {
    return if (param == null) {
      // A null parameter yields an error Single without a repository call.
      Single.error(Exception("Parameter is null"))
    } else {
      // The whole param goes to the repository, and subscription starts on postExecutionThread's
      // scheduler.
      reportRepository.fetchSearchTermItemList(param)
        .subscribeOn(postExecutionThread.scheduler)
    }
  }
}
