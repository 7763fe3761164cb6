package com.eldavel.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.eldavel.DownloadHelper
import com.eldavel.DownloadParam
import com.google.gson.Gson

/**
 * Downloads the photos named by the DownloadParam JSON under "extra-data-json" (see
 * PhotoViewModel.downloadImage) through [DownloadHelper]; its result is the work's result.
 */
class DownloadWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        val json = inputData.getString("extra-data-json") ?: return Result.failure()
        val param = Gson().fromJson(json, DownloadParam::class.java)
        return DownloadHelper(applicationContext).download(param)
    }
}
