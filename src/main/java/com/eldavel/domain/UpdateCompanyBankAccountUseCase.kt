/*
 * Wraps the company repository's bank account update in a SingleUseCase and refuses a missing body
 * before any call is made.
 */
package com.eldavel.domain

import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.CompanyRepository
import com.eldavel.rest.body.AddBankBody
import com.eldavel.rest.response.BaseResponse
import io.reactivex.Single
import javax.inject.Inject

@Suppress("CheckResult")
class UpdateCompanyBankAccountUseCase @Inject constructor(private val companyRepository: CompanyRepository,
                                      threadExecutor: ThreadExecutor,
                                      postExecutionThread: PostExecutionThread
) : SingleUseCase<BaseResponse, AddBankBody?>(threadExecutor, postExecutionThread) {

    /**
     * A present body goes to the repository unchanged, and its Single is returned without an added
     * scheduler or error handler.
     */
    override fun single(body: AddBankBody?): Single<BaseResponse> =
        when (body) {
            // Null gives a failed Single with the message "Parameter is null".
            null -> Single.error(Exception("Parameter is null"))
            else -> companyRepository.updateCompanyBankAccount(body)
        }
}
