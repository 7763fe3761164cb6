/*
 * Handles toolbox records against the remote API: listing, creating, detail, invitations,
 * check-in, removal, activity edits, closing attendance and photos. The record operations are
 * suspend functions, while the three photo operations return an RxJava Single for the caller to
 * subscribe to. Several calls take a String-keyed map instead of a body, so the keys sent are
 * whatever the caller puts in.
 */
package com.eldavel.repository

import com.eldavel.entity.RemotePhoto
import com.eldavel.entity.ToolboxParam
import com.eldavel.rest.EldaVelRestService
import com.eldavel.rest.body.InvitationBody
import com.eldavel.rest.body.ToolboxActivityBody
import com.eldavel.rest.body.ToolboxBody
import com.eldavel.rest.response.BaseDataResponse
import com.eldavel.rest.response.BaseResponse
import com.eldavel.rest.response.CreateToolboxResponse
import com.eldavel.rest.response.DetailToolboxResponse
import com.eldavel.rest.response.ToolboxDataResponse
import okhttp3.MultipartBody
import io.reactivex.Single
import javax.inject.Inject

class ToolboxRepository @Inject constructor(private val eldaVelRestService: EldaVelRestService) {

    suspend fun fetchToolboxData(param: ToolboxParam?): ToolboxDataResponse {
        // A null param sends page, month and year as null.
        return eldaVelRestService.fetchToolbox(param?.page, param?.month, param?.year)
    }

    suspend fun addToolbox(body: ToolboxBody?): CreateToolboxResponse {
        return eldaVelRestService.addToolbox(body)
    }

    suspend fun fetchToolboxDetail(toolboxId: Int?): DetailToolboxResponse {
        return eldaVelRestService.fetchDetailToolbox(toolboxId)
    }

    suspend fun sendInvitation(body: InvitationBody?): BaseResponse {
        return eldaVelRestService.sendInvitation(body)
    }

    /**
     * Map values here are non-null Int. By contrast, removeToolbox and closeAttend accept null
     * values, and deleteToolboxImage requires a non-null map.
     */
    suspend fun toolboxCheckIn(map: Map<String, Int>?): BaseResponse {
        return eldaVelRestService.toolboxCheckIn(map)
    }

    suspend fun removeToolbox(map: Map<String, Int?>?): BaseResponse {
        return eldaVelRestService.removeToolbox(map)
    }

    suspend fun editToolboxActivity(body: ToolboxActivityBody?): BaseResponse {
        return eldaVelRestService.editToolboxActivity(body)
    }

    suspend fun closeAttend(map: Map<String, Int?>?): BaseResponse {
        return eldaVelRestService.closeAttend(map)
    }

    fun uploadToolboxImage(
        image: MultipartBody.Part,
        id: Int,
        latitude: Double,
        longitude: Double
    ) : Single<BaseResponse> {
       // Image, id and coordinates go through in this order with no null handling, since every
       // parameter is non-null.
       return eldaVelRestService.uploadToolboxImage(image, id, latitude, longitude)
    }

    fun fetchToolboxImage(id: Int): Single<BaseDataResponse<RemotePhoto>> {
        return eldaVelRestService.fetchToolboxImage(id)
    }

    fun deleteToolboxImage(map: Map<String, Int>): Single<BaseResponse> {
        return eldaVelRestService.deleteToolboxImage(map)
    }

}
