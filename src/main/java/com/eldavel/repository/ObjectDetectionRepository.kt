/*
 * Connects AI inspection reports to two kinds of source: report rows kept in the local database
 * through InspectionReportAiDao, and two REST services, one for uploading a detection photo and
 * one for downloading files. No state is held, so each call goes straight to its source. The DAO
 * methods are called directly, with no thread switching here. The network methods return an RxJava
 * Single for the caller to subscribe to.
 */
package com.eldavel.repository

import androidx.lifecycle.LiveData
import com.eldavel.db.dao.InspectionReportAiDao
import com.eldavel.entity.InspectionReportAi
import com.eldavel.rest.EldaVelRestService
import com.eldavel.rest.body.UploadPhotoBody
import com.eldavel.rest.response.BaseResponse
import com.eldavel.rest.response.DownloadRestService
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import io.reactivex.Single
import retrofit2.Response
import javax.inject.Inject

class ObjectDetectionRepository @Inject constructor(
    private val eldaVelRestService: EldaVelRestService,
    private val downloadRestService: DownloadRestService,
    private val inspectionReportAiDao: InspectionReportAiDao
) {

    fun listAiReportRows(): LiveData<List<InspectionReportAi>> {
        return inspectionReportAiDao.listAiReport()
    }

    fun updateAiReport(reportAi: InspectionReportAi) {
        inspectionReportAiDao.updateReport(reportAi)
    }

    fun createAiReport(report: InspectionReportAi) {
        inspectionReportAiDao.insert(report)
    }

    fun uploadInspectionDetectionImage(
        image: MultipartBody.Part,
        uploadPhotoBody: UploadPhotoBody
    ): Single<BaseResponse> {
        // Arguments are positional, so the fields taken from UploadPhotoBody must stay in the
        // service's parameter order.
        return eldaVelRestService.inspectionDetection(
            image,
            uploadPhotoBody.latitude,
            uploadPhotoBody.longitude,
            uploadPhotoBody.createdAt,
            uploadPhotoBody.uuid,
            uploadPhotoBody.section,
            uploadPhotoBody.sectionEnd,
            uploadPhotoBody.accuracy,
            uploadPhotoBody.routId,
            uploadPhotoBody.companyId
        )
    }

    fun downloadFileFromServer(fileName: String): Single<Response<ResponseBody>> {
        return downloadRestService.downloadFile(fileName)
    }

}
