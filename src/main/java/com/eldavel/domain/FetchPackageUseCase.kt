/*
 * Fetches a company package by id as an RxJava single use case. A null id fails with an error
 * Single; otherwise the result of CompanyRepository.fetchPackage is returned, subscribed on the
 * post-execution scheduler.
 */
package com.eldavel.domain

import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.CompanyRepository
import com.eldavel.rest.response.PackageDataResponse
import io.reactivex.Single
import javax.inject.Inject

class FetchPackageUseCase @Inject constructor(
    private val companyRepository: CompanyRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<PackageDataResponse, Int?>(
    threadExecutor,
    postExecutionThread
) {

    override fun single(id: Int?): Single<PackageDataResponse> {
        if (id == null) {
            return Single.error(Exception("Parameter is null"))
        }

        return companyRepository.fetchPackage(id)
            .subscribeOn(postExecutionThread.scheduler)
    }
}
