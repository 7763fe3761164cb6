/*
 * Fetches search terms as a Single from the report repository, and defines SearchTermParam, which
 * FetchSearchTermItemListUseCase also takes.
 */
package com.eldavel.domain

import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.entity.SearchTerm
import com.eldavel.repository.ReportRepository
import com.eldavel.rest.response.BaseDataResponse
import io.reactivex.Single
import javax.inject.Inject

class FetchSearchTermUseCase @Inject constructor(
  private val reportRepository: ReportRepository,
  threadExecutor: ThreadExecutor,
  postExecutionThread: PostExecutionThread,
) : SingleUseCase<BaseDataResponse<SearchTerm>, FetchSearchTermUseCase.SearchTermParam>(threadExecutor, postExecutionThread) {

  override fun single(param: SearchTermParam?): Single<BaseDataResponse<SearchTerm>> {
    // A null parameter fails as an error Single before the repository is called.
    return if (param == null) {
      Single.error(Exception("Parameter is null"))
    } else {
      reportRepository.fetchSearchTerm(param)
        .subscribeOn(postExecutionThread.scheduler)
    }
  }

  /**
   * Only type is required; section and list default to null, so SearchTermParam("x") leaves both
   * unset. As a data class, two params with equal fields are equal.
   */
  data class SearchTermParam(
    val type: String,
    val section: String? = null,
    val list: String? = null
  )

  companion object
}
