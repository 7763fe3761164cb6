/*
 * Uploads a periodic photo through the coroutine-based FlowUseCase base: makeRequest passes the
 * param's multipart part and body to the periodic repository and returns its response.
 */
package com.eldavel.domain

import com.eldavel.base.usecase.FlowUseCase
import com.eldavel.repository.PeriodicRepository
import com.eldavel.rest.body.UploadPeriodicPhotoBody
import com.eldavel.rest.response.BaseResponse
import okhttp3.MultipartBody
import javax.inject.Inject

class UploadPeriodicPhotoUseCase @Inject constructor(private val periodicRepository: PeriodicRepository): FlowUseCase<BaseResponse, UploadPeriodicPhotoUseCase.UploadPeriodicPhotoParam>() {
    override suspend fun makeRequest(param: UploadPeriodicPhotoParam?): BaseResponse? {
        // A null param is not rejected here, so both photoPart and body reach uploadPeriodicImage
        // as null.
        return periodicRepository.uploadPeriodicImage(
            photoPart = param?.part,
            body = param?.photoBody
        )
    }

    data class UploadPeriodicPhotoParam(
        val part: MultipartBody.Part,
        val photoBody: UploadPeriodicPhotoBody
    )

}
