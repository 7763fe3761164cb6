package com.eldavel.camera.utility

import android.net.Uri
import android.provider.MediaStore

/** Every file of external storage; the gallery query narrows it to images and videos. */
val IMAGE_VIDEO_URI: Uri = MediaStore.Files.getContentUri("external")

/** Columns the gallery reads from each row: its id, when it was added and its media type. */
val IMAGE_VIDEO_PROJECTION = arrayOf(
    MediaStore.Files.FileColumns._ID,
    MediaStore.Files.FileColumns.DATE_ADDED,
    MediaStore.Files.FileColumns.MEDIA_TYPE
)

/** Window width in pixels, set by getScreenSize before the gallery adapter is built. */
var WIDTH = 0
