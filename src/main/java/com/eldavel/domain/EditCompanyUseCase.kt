package com.eldavel.domain

import io.reactivex.Single
import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.CompanyRepository
import com.eldavel.rest.body.EditCompanyBody
import com.eldavel.rest.response.BaseResponse
import javax.inject.Inject

class EditCompanyUseCase @Inject constructor(
    private val companyRepository: CompanyRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<BaseResponse, EditCompanyBody>(threadExecutor, postExecutionThread) {

    /**
     * editCompany runs only for a non-null body; otherwise the result comes from Single.error with a
     * "Parameter is null" exception.
     */
    override fun single(params: EditCompanyBody?): Single<BaseResponse> {
        return params?.let { body -> companyRepository.editCompany(body).observeOn(postExecutionThread.scheduler) }
            ?: Single.error(Exception("Parameter is null"))
    }
}
