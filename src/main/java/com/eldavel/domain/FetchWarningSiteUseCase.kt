/*
 * Loads one page of warning site entries for a status from WarningRepository, reusing the inbox
 * body for paging and filter.
 */
package com.eldavel.domain

import com.eldavel.base.usecase.FlowUseCase
import com.eldavel.repository.WarningRepository
import com.eldavel.rest.body.WarningInboxBody
import com.eldavel.rest.response.WarningSiteDataResponse
import javax.inject.Inject

class FetchWarningSiteUseCase @Inject constructor(
    private val warningRepository: WarningRepository
) : FlowUseCase<WarningSiteDataResponse, WarningInboxBody>() {

    /**
     * A null body returns null with no request.
     */
    override suspend fun makeRequest(body: WarningInboxBody?): WarningSiteDataResponse? =
        body?.run { warningRepository.getWarningSiteList(page, status) }


}
