package com.eldavel.domain

import Ta.l_2
import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.CompanyRepository
import com.eldavel.rest.body.EditCompanyBody
import com.eldavel.rest.response.BaseResponse

class EditCompanyUseCase(
    private val companyRepository: CompanyRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<BaseResponse, EditCompanyBody>(threadExecutor, postExecutionThread) {

    /**
     * editCompany runs only for a non-null body; otherwise the result comes from l_2.d with a
     * "Parameter is null" exception.
     */
    override fun single(params: EditCompanyBody?): l_2<BaseResponse> {
        return params?.let { p -> companyRepository.editCompany(p).k(postExecutionThread.scheduler) }
            ?: l_2.d(Exception("Parameter is null"))
    }
}
