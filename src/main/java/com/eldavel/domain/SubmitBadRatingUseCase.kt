package com.eldavel.domain

import com.eldavel.base.usecase.FlowUseCase
import com.eldavel.repository.ReportRepository
import com.eldavel.rest.response.BaseResponse
import com.eldavel.ui.RatingActivity
import javax.inject.Inject

class SubmitBadRatingUseCase @Inject constructor(private val repository : ReportRepository) :
        FlowUseCase<BaseResponse, RatingActivity.RatingParam>() {

    /**
     * The param goes to the repository as is, null included; nothing is checked here.
     */
    override suspend fun makeRequest(param: RatingActivity.RatingParam?): BaseResponse =
        repository.submitBadRating(param)
}
