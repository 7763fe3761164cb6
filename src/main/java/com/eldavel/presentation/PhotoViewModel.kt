/*
 * Keeps two photo lists that Compose can observe, one with the report's photos and one with the
 * photos the user has picked, and hands downloads to a background WorkManager job. The picked list
 * changes one photo at a time and is emptied by resetSelectedPhoto. downloadImage turns photos
 * into a JSON DownloadParam for DownloadWorker, and downloadImageStatus watches those jobs through
 * the shared tag.
 */
package com.eldavel.presentation

import android.content.Context
import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.gson.Gson
import com.eldavel.DownloadParam
import com.eldavel.DownloadPhoto
import com.eldavel.entity.BasePhoto
import com.eldavel.entity.ReportPhotoWrapper
import com.eldavel.worker.DownloadWorker
import javax.inject.Inject

class PhotoViewModel @Inject constructor(private val gson: Gson) : ViewModel() {
    private val _listPhoto = mutableStateListOf<ReportPhotoWrapper>()
    val listPhotoState: List<ReportPhotoWrapper> = _listPhoto

    private val _listSelectedPhoto = mutableStateListOf<BasePhoto>()
    val listSelectedPhotoState: List<BasePhoto> = _listSelectedPhoto
    /**
     * Replaces the whole list, so no entries from an earlier bind remain.
     */
    fun bindPhotoList(data: List<ReportPhotoWrapper>) {
        _listPhoto.clear()
        _listPhoto.addAll(data)
    }

    fun bindPhotoList(data: BasePhoto, add: Boolean) {
        // Adding the same photo twice stores it twice, and remove drops only the first equal
        // entry. Removing a photo that is not in the list changes nothing.
        if (add) _listSelectedPhoto.add(data)
        else _listSelectedPhoto.remove(data)
    }

    fun resetSelectedPhoto() {
        _listSelectedPhoto.clear()
    }

    fun downloadImage(
        context: Context,
        photoUrl: List<BasePhoto>,
        saveToTempFolder: Boolean = false,
        shareMode: Boolean = false,
        mode: Int,
    ) {
        val downloadPhoto = ArrayList<DownloadPhoto>()
        // When latLng() returns null, both coordinates are null.
        photoUrl.forEach {
            downloadPhoto.add(
                DownloadPhoto(
                    url = it.imageUrl,
                    caption = it.imageCaption,
                    date = it.imageCreatedAt,
                    latitude = it.latLng()?.latitude,
                    longitude = it.latLng()?.longitude
                )
            )
        }

        val params = DownloadParam(
            photo = downloadPhoto,
            saveToTempFolder = saveToTempFolder,
            shareMode = shareMode,
            pageMode = mode
        )
        val paramString = gson.toJson(params)
        // This tag must match the one in downloadImageStatus, which therefore reports every
        // download job WorkManager still keeps.
        val workRequest = OneTimeWorkRequestBuilder<DownloadWorker>().addTag("download-image-worker")
            .setInputData(Data.Builder().putString("extra-data-json", paramString).build()).build()

        WorkManager.getInstance(context).enqueue(workRequest)
    }

    fun downloadImageStatus(context: Context): LiveData<List<WorkInfo>> {
        return WorkManager.getInstance(context).getWorkInfosByTagLiveData("download-image-worker")
    }
}
