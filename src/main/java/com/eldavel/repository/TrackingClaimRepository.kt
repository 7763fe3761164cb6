/*
 * Fetches tracking claims page by page, fetches one claim's detail by a String id, and uploads a
 * claim receipt, all as suspend calls to EldaVelRestService.
 */
package com.eldavel.repository

import com.eldavel.entity.TrackingClaimParam
import com.eldavel.entity.UploadClaimParam
import com.eldavel.rest.EldaVelRestService
import com.eldavel.rest.response.BaseResponse
import com.eldavel.rest.response.DetailTrackingClaimResponse
import com.eldavel.rest.response.TrackingClaimDataResponse
import javax.inject.Inject

class TrackingClaimRepository @Inject constructor(private val eldaVelRestService: EldaVelRestService) {

    suspend fun fetchTrackingClaim(param: TrackingClaimParam?): TrackingClaimDataResponse {
        // Filters go in the order page, month, year, pbt, status; a null param sends all five as
        // null.
        return eldaVelRestService.fetchTrackingClaim(param?.page, param?.month, param?.year, param?.pbt, param?.status)
    }

    suspend fun fetchDetailTrackingClaim(id: String?): DetailTrackingClaimResponse {
        return eldaVelRestService.fetchDetailTrackingClaim(id)
    }

    /**
     * Arguments are positional, so their order must match the service: photo, id, eftNumber,
     * eftDate.
     */
    suspend fun uploadClaim(param: UploadClaimParam): BaseResponse {
        // Unlike the fetch methods, this one takes a non-null param, so each field is read
        // directly.
        return eldaVelRestService.uploadClaimReceipt(
            param.photo,
            param.id,
            param.eftNumber,
            param.eftDate)
    }
}
