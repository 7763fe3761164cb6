/*
 * Forwards a rating parameter to the report repository's bad-rating submission from the suspend
 * hook of the FlowUseCase base.
 */
package com.eldavel.domain

import com.eldavel.base.usecase.FlowUseCase
import com.eldavel.repository.ReportRepository
import com.eldavel.rest.response.BaseResponse
import com.eldavel.rest.body.RatingParam
import javax.inject.Inject

class SubmitBadRatingUseCase @Inject constructor(private val repository : ReportRepository) :
        FlowUseCase<BaseResponse, RatingParam>() {

    /**
     * The parameter goes on as it is, null included, with no check here.
     */
    override suspend fun makeRequest(param: RatingParam?): BaseResponse =
        repository.submitBadRating(param)
}
