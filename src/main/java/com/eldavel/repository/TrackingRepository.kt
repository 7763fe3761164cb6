/*
 * Combines remote tracking records, reached through EldaVelRestService, with tracking points
 * stored locally through TrackingPointDao. The remote methods are suspend functions. The point
 * methods call the DAO directly, with no thread switching here. The exception is
 * loadTrackingPointLiveData, which hands back the DAO's LiveData for observing. Nothing here links
 * local points to a remote submit, so the caller decides when to read, send and clear them.
 */
package com.eldavel.repository

import androidx.lifecycle.LiveData
import com.eldavel.db.dao.TrackingPointDao
import com.eldavel.entity.TrackingParam
import com.eldavel.rest.EldaVelRestService
import com.eldavel.rest.body.AddTrackingBody
import com.eldavel.rest.body.TrackingBody
import com.eldavel.rest.response.BaseResponse
import com.eldavel.rest.response.DetailTrackingResponse
import com.eldavel.rest.response.SubmitTrackingResponse
import com.eldavel.rest.response.TrackingDataResponse
import com.eldavel.rest.response.TrackingRouteDataResponse
import com.eldavel.tracking.TrackingPoint
import javax.inject.Inject

class TrackingRepository @Inject constructor(
    private val eldaVelRestService: EldaVelRestService,
    private val trackingPointDao: TrackingPointDao
){

    suspend fun fetchTracking(param: TrackingParam?): TrackingDataResponse {
        // A null param sends page, month and year as null.
        return eldaVelRestService.fetchTracking(param?.page, param?.month, param?.year)
    }

    suspend fun fetchTrackingRoute(trackingId: Int?): TrackingRouteDataResponse {
        return eldaVelRestService.fetchTrackingRoute(trackingId)
    }

    suspend fun fetchDetailTracking(trackingId: Int?): DetailTrackingResponse {
        return eldaVelRestService.fetchDetailTracking(trackingId)
    }

    suspend fun submitTracking(body: TrackingBody?): SubmitTrackingResponse {
        return eldaVelRestService.submitTracking(body)
    }

    /**
     * Takes a non-null map, while removeTrackingRoute also accepts a null map.
     */
    suspend fun deleteTracking(map: Map<String, Int?>): BaseResponse {
        return eldaVelRestService.deleteTracking(map)
    }

    suspend fun removeTrackingRoute(map: Map<String, Int?>?): BaseResponse {
        return eldaVelRestService.removeTrackingRoute(map)
    }

    suspend fun addTrackingRoute(body: AddTrackingBody?): BaseResponse {
        return eldaVelRestService.addTrackingRoute(body)
    }

    /**
     * Inserts the whole list in one DAO call; an empty list is passed on as is.
     */
    fun addPoints(points: List<TrackingPoint>) {
        trackingPointDao.insert(points)
    }

    /**
     * Returns the DAO's row count synchronously, so the caller can check for stored points before
     * loading them all.
     */
    fun trackingPointsCount(): Int {
        return trackingPointDao.loadRowCount()
    }

    fun loadTrackingPoints(): List<TrackingPoint> {
        return trackingPointDao.allTrackingPoints()
    }

    fun loadTrackingPointLiveData(): LiveData<List<TrackingPoint>> {
        return trackingPointDao.liveAllTrackingPoints()
    }

    fun deleteAll() {
        trackingPointDao.deleteAllPoints()
    }
}
