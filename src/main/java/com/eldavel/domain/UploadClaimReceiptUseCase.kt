/*
 * Uploads a claim parameter through the tracking claim repository from the FlowUseCase suspend
 * hook, but only when a parameter is present.
 */
package com.eldavel.domain

import com.eldavel.base.usecase.FlowUseCase
import com.eldavel.entity.UploadClaimParam
import com.eldavel.repository.TrackingClaimRepository
import com.eldavel.rest.response.BaseResponse
import javax.inject.Inject

class UploadClaimReceiptUseCase @Inject constructor(private val repository: TrackingClaimRepository):
        FlowUseCase<BaseResponse, UploadClaimParam>(){

    override suspend fun makeRequest(param: UploadClaimParam?): BaseResponse? {
        // Only a non-null parameter reaches the repository, and its response is returned from
        // within the let block.
        param?.let {
            return repository.uploadClaim(it)
        }
        // A null parameter yields a null response, and no upload is attempted.
        return null
    }
}
