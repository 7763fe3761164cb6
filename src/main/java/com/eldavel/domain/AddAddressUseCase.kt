package com.eldavel.domain

import io.reactivex.Single
import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.CompanyRepository
import com.eldavel.rest.body.AddressBody
import com.eldavel.rest.response.UpdateAddressResponse
import javax.inject.Inject

class AddAddressUseCase @Inject constructor(
    private val companyRepository: CompanyRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<UpdateAddressResponse, AddressBody?>(threadExecutor, postExecutionThread) {

    /**
     * A null body never reaches companyRepository; the result is then Single.error wrapping an Exception
     * with the message "Parameter is null".
     */
    override fun single(body: AddressBody?): Single<UpdateAddressResponse> {
        return body?.let {
            companyRepository.addAddress(it)
                .observeOn(postExecutionThread.scheduler)
        } ?: Single.error(Exception("Parameter is null"))
    }

}
