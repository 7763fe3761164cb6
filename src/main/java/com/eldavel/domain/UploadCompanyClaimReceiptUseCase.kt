/*
 * Uploads a company claim receipt, given as an OkHttp multipart part, through the company
 * repository, wrapped in a SingleUseCase that guards against a missing part.
 */
package com.eldavel.domain

import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.CompanyRepository
import com.eldavel.rest.response.UploadClaimResponse
import io.reactivex.Single
import okhttp3.MultipartBody
import javax.inject.Inject

@Suppress("CheckResult")
class UploadCompanyClaimReceiptUseCase @Inject constructor(private val companyRepository: CompanyRepository,
                                       threadExecutor: ThreadExecutor,
                                       postExecutionThread: PostExecutionThread
) : SingleUseCase<UploadClaimResponse, MultipartBody.Part?>(threadExecutor, postExecutionThread) {

    /**
     * A present part is sent as it is, so building the part, with its file body and form name, is
     * left to the caller, and the repository's Single comes back without an added scheduler or
     * error handling.
     */
    override fun single(part: MultipartBody.Part?): Single<UploadClaimResponse> =
        when (part) {
            // A null part gives a failed Single with "Parameter is null", so nothing is uploaded.
            null -> Single.error(Exception("Parameter is null"))
            else -> companyRepository.uploadCompanyClaimReceipt(part)
        }
}
