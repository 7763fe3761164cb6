/*
 * Shows a download progress notification and, when the download ends, removes it and posts a
 * DownloadEvent on the default EventBus. The constructor sets up the channel and one shared
 * builder. showDownloadNotification, updateNotification and both end methods all use notification
 * id 0, so each call replaces or cancels the same entry.
 */
package com.eldavel.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Build

import androidx.core.app.NotificationCompat

import com.eldavel.R

import org.greenrobot.eventbus.EventBus

class DownloadImageNotifier(
    private val context: Context
) {
  private var notificationBuilder: NotificationCompat.Builder? = null
  private var notificationManager: NotificationManager? = null

  init {
    notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    // Channels exist only from Android O; this one is made silent, with no lights or vibration,
    // before any notification is posted on it.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      val importance = NotificationManager.IMPORTANCE_HIGH
      val channel = NotificationChannel(DownloadId, "notification-channel", importance).also {
        it.description = "no sound"
        it.setSound(null, null)
        it.enableLights(false)
        it.lightColor = Color.BLUE
        it.enableVibration(false)
      }
      notificationManager?.createNotificationChannel(channel)
    }

    notificationBuilder = NotificationCompat
        .Builder(context, DownloadId)
        .setSmallIcon(android.R.drawable.stat_sys_download)
        .setContentTitle(context.getString(R.string.notification_title))
        .setContentText(context.getString(R.string.notification_message))
        .setDefaults(0)
        .setAutoCancel(true)
  }

  fun showDownloadNotification() {
    notificationManager?.notify(0, notificationBuilder?.build())
  }

  fun updateNotification(currentProgress: Int) {
    // Progress is out of 100, so 42 fills the bar to 42% and sets the text to "42%".
    notificationBuilder?.setProgress(100, currentProgress, false)
    notificationBuilder?.setContentText("$currentProgress%")
    notificationManager?.notify(0, notificationBuilder?.build())
  }

  fun downloadComplete(downloadedFileNames: List<Uri>, shareMode: Boolean, pageMode: Int) {
    notificationManager?.cancel(0)
    EventBus.getDefault().post(DownloadEvent(true, downloadedFileNames, shareMode, pageMode))
  }

  fun downloadFailed() {
    notificationManager?.cancel(0)
    // A failure carries no files and share mode off, with page mode fixed at 1.
    EventBus.getDefault().post(DownloadEvent(false, pageMode = 1))
  }

  companion object {
    private const val DownloadId: String = "download-image-id"
  }
}
