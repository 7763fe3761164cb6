/*
 * Queries the media store for gallery rows and prepares the window for the camera screen.
 * setupScreen lays content edge to edge, and into display cutouts on API 28 and up. It then
 * records the screen width in WIDTH, which the gallery adapter reads for its cell size.
 */
package com.eldavel.camera.helpers


import android.app.Activity
import android.content.Context
import android.database.Cursor
import android.os.Build
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.view.WindowManager

import androidx.core.view.WindowCompat

import com.eldavel.camera.models.Mode
import com.eldavel.camera.utility.IMAGE_VIDEO_PROJECTION
import com.eldavel.camera.utility.IMAGE_VIDEO_URI
import com.eldavel.camera.utility.WIDTH

internal fun Context.getImageVideoCursor(mode: Mode): Cursor? {
    // Video and Picture each select one media type, and any other mode matches both.
    val selection = when (mode) {
        Mode.Video -> MediaStore.Files.FileColumns.MEDIA_TYPE + "=" +
                MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
        Mode.Picture ->
            MediaStore.Files.FileColumns.MEDIA_TYPE + "=" +
                    MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
        else -> {
            MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE + " OR " +
                    MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
        }
    }

    // Rows come newest first by DATE_ADDED. The query may return null, and the caller owns the
    // cursor and must close it.
    return contentResolver.query(
        IMAGE_VIDEO_URI,
        IMAGE_VIDEO_PROJECTION,
        selection,
        null,
        MediaStore.MediaColumns.DATE_ADDED + " DESC"
    )
}

@Suppress("DEPRECATION")
internal fun Activity.getScreenSize() {
    // API 31 and up reads the current window bounds. Older releases use the display's real
    // metrics, which include the system bar areas.
    WIDTH = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        this.windowManager.currentWindowMetrics.bounds.width()
    } else {
        val displayMetrics = DisplayMetrics()
        this.windowManager.defaultDisplay.getRealMetrics(displayMetrics)
        displayMetrics.widthPixels
    }
}

internal fun Activity.setupScreen() {
    WindowCompat.setDecorFitsSystemWindows(window, false)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) window.attributes.layoutInDisplayCutoutMode =
            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
    getScreenSize()
}
