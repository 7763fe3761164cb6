/*
 * Fetches periodic photos as a suspend FlowUseCase request. Its input is the nested ImageParam,
 * whose periodic id and optional category are passed separately to fetchPeriodicImage.
 */
package com.eldavel.domain

import com.eldavel.base.usecase.FlowUseCase
import com.eldavel.repository.PeriodicRepository
import com.eldavel.rest.response.PeriodicPhotoResponse
import javax.inject.Inject

class FetchPeriodicImageUseCase @Inject constructor(private val periodicRepository: PeriodicRepository) :
    FlowUseCase<PeriodicPhotoResponse, FetchPeriodicImageUseCase.ImageParam>() {

    override suspend fun makeRequest(param: ImageParam?): PeriodicPhotoResponse {
        // A null param sends null for both the id and the category.
        return periodicRepository.fetchPeriodicImage(param?.periodicId, param?.category)
    }

    data class ImageParam(val periodicId: Int, val category: String?)
}
