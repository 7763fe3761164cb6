package com.eldavel.domain

import io.reactivex.Single
import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.entity.SearchTerm
import com.eldavel.repository.PeriodicRepository
import com.eldavel.rest.response.BaseDataResponse
import javax.inject.Inject

/**
 * Takes no input: the Void? param is ignored and search terms come from fetchSearchTerm, with
 * postExecutionThread.scheduler given to observeOn.
 */
class FetchPeriodicSearchTermUseCase @Inject constructor(
    private val periodicRepository: PeriodicRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<BaseDataResponse<SearchTerm>, Void?>(threadExecutor, postExecutionThread) {

    override fun single(param: Void?): Single<BaseDataResponse<SearchTerm>> {
        return periodicRepository.fetchSearchTerm().observeOn(postExecutionThread.scheduler)
    }

    companion object
}
