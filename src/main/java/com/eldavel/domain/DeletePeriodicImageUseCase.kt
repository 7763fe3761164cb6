/*
 * Deletes a periodic photo. The periodic id goes to PeriodicRepository.deletePeriodicImage as its
 * own argument, and the photo id travels in a map under "photo_id".
 */
package com.eldavel.domain

import com.eldavel.base.usecase.FlowUseCase
import com.eldavel.repository.PeriodicRepository
import com.eldavel.rest.response.BaseResponse
import javax.inject.Inject

class DeletePeriodicImageUseCase @Inject constructor(private val periodicRepository: PeriodicRepository) :
    FlowUseCase<BaseResponse, DeletePeriodicImageUseCase.DeletePeriodicPhotoParam>() {
    /**
     * Unlike the contractor param, both ids here are non-null Ints.
     */
    data class DeletePeriodicPhotoParam(
        val periodicId: Int,
        val photoId: Int
    )

    /**
     * Only a null param can produce nulls: periodicId then becomes null and the map holds
     * {"photo_id": null}.
     */
    override suspend fun makeRequest(param: DeletePeriodicPhotoParam?): BaseResponse {
        val map = mutableMapOf<String, Int?>()
        map["photo_id"] = param?.photoId
        return periodicRepository.deletePeriodicImage(param?.periodicId, map)
    }
}
