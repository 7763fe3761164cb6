/*
 * Creates a company by passing an AddCompanyBody to CompanyRepository.addCompany and returning its
 * CreateCompanyResponse as an RxJava Single observed on the post-execution scheduler.
 */
package com.eldavel.domain

import io.reactivex.Single
import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.CompanyRepository
import com.eldavel.rest.body.AddCompanyBody
import com.eldavel.rest.response.CreateCompanyResponse
import javax.inject.Inject

/**
 * The parameter type is nullable so callers may pass null; the guard in single turns that into an
 * error signal in the returned Single rather than a thrown exception.
 */
class AddCompanyUseCase @Inject constructor(
    private val companyRepository: CompanyRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<CreateCompanyResponse, AddCompanyBody?>(threadExecutor, postExecutionThread) {

    /**
     * A null body skips companyRepository entirely and returns Single.error wrapping an Exception whose
     * message is "Parameter is null".
     */
    override fun single(body: AddCompanyBody?): Single<CreateCompanyResponse> {
        return body?.let {
            companyRepository.addCompany(it)
                .observeOn(postExecutionThread.scheduler)
        } ?: Single.error(Exception("Parameter is null"))
    }

}
