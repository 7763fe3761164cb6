/*
 * Loads one page of warning inbox entries, filtered by status, from WarningRepository.
 */
package com.eldavel.domain

import com.eldavel.base.usecase.FlowUseCase
import com.eldavel.repository.WarningRepository
import com.eldavel.rest.body.WarningInboxBody
import com.eldavel.rest.response.WarningInboxDataResponse
import javax.inject.Inject

class FetchWarningInboxUseCase @Inject constructor(
    private val warningRepository: WarningRepository
) : FlowUseCase<WarningInboxDataResponse, WarningInboxBody>() {

    /**
     * A null body makes run skip the call and return null instead of a response.
     */
    override suspend fun makeRequest(body: WarningInboxBody?): WarningInboxDataResponse? =
        body?.run { warningRepository.getWarningInbox(page, status) }

}
