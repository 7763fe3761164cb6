/*
 * Deletes one work method from a periodic through PeriodicRepository as a suspend request run by
 * FlowUseCase.
 */
package com.eldavel.domain

import com.eldavel.base.usecase.FlowUseCase
import com.eldavel.repository.PeriodicRepository
import com.eldavel.rest.response.BaseResponse
import javax.inject.Inject

class DeletePeriodicWorkMethodUseCase @Inject constructor(
    private val periodicRepository: PeriodicRepository
) : FlowUseCase<BaseResponse, DeletePeriodicWorkMethodUseCase.DeleteWorkMethodParam?>() {
    override suspend fun makeRequest(param: DeleteWorkMethodParam?): BaseResponse? =
        periodicRepository.deletePeriodicWorkMethod(
            param?.periodicId,
            mutableMapOf<String, Int?>().apply {
                // method_id goes in the body map while periodicId is a separate argument; a null
                // param yields null for both.
                put("method_id", param?.methodId)
            }
        )

    data class DeleteWorkMethodParam(val periodicId: Int, val methodId: Int)
}
