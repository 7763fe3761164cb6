/*
 * Combines remote disaster operations through EldaVelRestService with locally stored DisasterPhoto
 * rows kept in DisasterPhotoDao. Every network method is a suspend function that takes nullable
 * arguments. Where a body or param is spread into fields, safe calls are used, so a null argument
 * reaches the service as null field values instead of failing here. Local photo methods run
 * synchronously on the caller's thread. The photo list can be read once through loadPhoto or
 * observed through the LiveData returned by loadPhotoLiveData.
 */
package com.eldavel.repository

import androidx.lifecycle.LiveData
import com.eldavel.db.dao.DisasterPhotoDao
import com.eldavel.entity.DisasterParam
import com.eldavel.entity.DisasterPhoto
import com.eldavel.rest.EldaVelRestService
import com.eldavel.rest.body.DisasterBody
import com.eldavel.rest.body.DisasterPhotoBody
import com.eldavel.rest.body.EditDisasterBody
import com.eldavel.rest.response.BaseResponse
import com.eldavel.rest.response.DetailDisasterResponse
import com.eldavel.rest.response.DisasterDataResponse
import com.eldavel.rest.response.DisasterHistoryDataResponse
import com.eldavel.rest.response.DisasterNotesHistoryDataResponse
import com.eldavel.rest.response.DisasterPhotoDataResponse
import com.eldavel.rest.response.SubmitDisasterResponse
import javax.inject.Inject

class DisasterRepository @Inject constructor(
    private val eldaVelRestService: EldaVelRestService,
    private val disasterPhotoDao: DisasterPhotoDao
)  {

    fun addPhoto(photo: DisasterPhoto) {
        disasterPhotoDao.insert(photo)
    }

    /**
     * Clears every stored photo through the same DAO that loadPhoto, loadPhotoLiveData and
     * totalPhoto read from.
     */
    fun deleteAll() {
        disasterPhotoDao.deleteAll()
    }

    suspend fun deleteDisaster(map: Map<String, Int?>?): BaseResponse {
        return eldaVelRestService.deleteDisaster(map)
    }

    suspend fun deleteDisasterPhoto(param: Map<String, Int?>?): BaseResponse {
        return eldaVelRestService.deleteDisasterPhoto(param)
    }

    fun deletePhoto(photo: DisasterPhoto) {
        disasterPhotoDao.delete(photo)
    }

    suspend fun editDisaster(body: EditDisasterBody?): BaseResponse {
        return eldaVelRestService.editDisaster(body)
    }

    suspend fun fetchDetailDisaster(disasterId: Int?): DetailDisasterResponse {
        return eldaVelRestService.fetchDetailDisaster(disasterId)
    }

    /**
     * A null param sends null month, year and categoryId; otherwise the three fields are passed in
     * that order.
     */
    suspend fun fetchDisasterData(param: DisasterParam?): DisasterDataResponse {
        return eldaVelRestService.fetchDisaster(param?.month, param?.year, param?.categoryId)
    }

    /**
     * Calls the service's fetchDisasterActivity, so the history returned here comes from that
     * call.
     */
    suspend fun fetchDisasterHistory(disasterId: Int?): DisasterHistoryDataResponse {
        return eldaVelRestService.fetchDisasterActivity(disasterId)
    }

    suspend fun fetchDisasterNotesHistory(disasterId: Int?): DisasterNotesHistoryDataResponse {
        return eldaVelRestService.fetchDisasterNotesHistory(disasterId)
    }

    suspend fun fetchDisasterPhoto(disasterId: Int?): DisasterPhotoDataResponse {
        return eldaVelRestService.fetchDisasterPhoto(disasterId)
    }

    fun loadPhoto(): List<DisasterPhoto> {
        return disasterPhotoDao.allPhoto()
    }

    fun loadPhotoLiveData(): LiveData<List<DisasterPhoto>> {
        return disasterPhotoDao.allPhotoLiveData()
    }

    /**
     * Spreads seven fields positionally, from photo through localUuid; a null disasterBody sends
     * all seven as null.
     */
    suspend fun sendDisaster(disasterBody: DisasterBody?): SubmitDisasterResponse {
        return eldaVelRestService.uploadDisaster(
            disasterBody?.photo,
            disasterBody?.category,
            disasterBody?.latitude,
            disasterBody?.longitude,
            disasterBody?.createdAt,
            disasterBody?.uuid,
            disasterBody?.localUuid
        )
    }

    /**
     * Passes photo, disasterId and createdAt in that order; a null disasterPhotoBody sends all
     * three as null.
     */
    suspend fun sendDisasterPhoto(disasterPhotoBody: DisasterPhotoBody?): BaseResponse {
        return eldaVelRestService.uploadDisasterPhoto(
            disasterPhotoBody?.photo,
            disasterPhotoBody?.disasterId,
            disasterPhotoBody?.createdAt
        )
    }

    /**
     * Counts rows through loadRowCount instead of loading the whole list.
     */
    fun totalPhoto(): Int {
        return disasterPhotoDao.loadRowCount()
    }
}
