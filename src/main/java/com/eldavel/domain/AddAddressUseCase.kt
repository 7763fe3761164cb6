package com.eldavel.domain

import Ta.l_2
import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.CompanyRepository
import com.eldavel.rest.body.AddressBody
import com.eldavel.rest.response.UpdateAddressResponse

class AddAddressUseCase(
    private val companyRepository: CompanyRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<UpdateAddressResponse, AddressBody?>(threadExecutor, postExecutionThread) {

    /**
     * A null body never reaches companyRepository; the result is then l_2.d wrapping an Exception
     * with the message "Parameter is null".
     */
    override fun single(body: AddressBody?): l_2<UpdateAddressResponse> {
        return body?.let {
            companyRepository.addAddress(it)
                .k(postExecutionThread.scheduler)
        } ?: l_2.d(Exception("Parameter is null"))
    }

}
