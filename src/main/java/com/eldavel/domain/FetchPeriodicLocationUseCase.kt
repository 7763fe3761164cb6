package com.eldavel.domain

import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.entity.RemoteState
import com.eldavel.repository.PeriodicRepository
import com.eldavel.rest.response.BaseDataResponse
import io.reactivex.Single
import javax.inject.Inject

class FetchPeriodicLocationUseCase @Inject constructor(
    private val periodicRepository: PeriodicRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) :
    SingleUseCase<BaseDataResponse<RemoteState>, Void>(threadExecutor, postExecutionThread) {
    /**
     * param is ignored. Each subscription asks the repository again for the location list, since
     * nothing is cached here.
     */
    override fun single(param: Void?): Single<BaseDataResponse<RemoteState>> {
        return periodicRepository.getPeriodicLocation().subscribeOn(postExecutionThread.scheduler)
    }
}
