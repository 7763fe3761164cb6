/*
 * Queries MediaStore for image or video rows, newest first, and turns them into a flat list of
 * gallery items. Each cursor row becomes one content item. When a row's date label differs from
 * the previous row's, a header item with an empty Uri is inserted before it. Only content rows
 * count toward the limit, so the returned list can be longer by its headers.
 */
package com.eldavel.manager

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import com.eldavel.camera.helpers.getDateDifference
import com.eldavel.camera.models.Mode
import com.eldavel.camera.models.ModelList
import com.eldavel.camera.utility.IMAGE_VIDEO_PROJECTION
import com.eldavel.camera.utility.IMAGE_VIDEO_URI
import com.eldavel.entity.GalleryItem
import java.util.Calendar

/**
 * Reads the device's photos (and videos, as the camera mode asks) from MediaStore, newest first,
 * up to limit items. A header row (an item without a content URI) goes before each run of items
 * that share a date label.
 */
class GalleryLoader(private val context: Context) {

    fun retrieveMedia(limit: Int, mode: Mode): ModelList {
        val image = MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE.toString()
        val video = MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO.toString()
        // Picture and Video filter on one media type, All on both; the type codes go in as
        // selection arguments.
        val (selection, args) = when (mode) {
            Mode.Picture -> "${MediaStore.Files.FileColumns.MEDIA_TYPE} = ?" to arrayOf(image)
            Mode.Video -> "${MediaStore.Files.FileColumns.MEDIA_TYPE} = ?" to arrayOf(video)
            Mode.All -> "${MediaStore.Files.FileColumns.MEDIA_TYPE} IN (?, ?)" to arrayOf(image, video)
        }
        val items = ArrayList<GalleryItem>()
        var header: String? = null
        var count = 0
        // If the query returns null, the block is skipped and an empty list is returned.
        context.contentResolver.query(
            IMAGE_VIDEO_URI, IMAGE_VIDEO_PROJECTION, selection, args,
            "${MediaStore.Files.FileColumns.DATE_ADDED} DESC"
        )?.use { cursor ->
            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)
            val dateColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_ADDED)
            val typeColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MEDIA_TYPE)
            // A limit of zero or less returns an empty list without reading any row.
            while (count < limit && cursor.moveToNext()) {
                val calendar = Calendar.getInstance().apply {
                    // DATE_ADDED is in seconds, so it is multiplied by 1000 for Calendar's
                    // milliseconds; for example, 60 becomes 60000.
                    timeInMillis = cursor.getLong(dateColumn) * 1000
                }
                val label = context.resources.getDateDifference(calendar)
                // Rows arrive newest first, so equal labels come in runs and each run gets exactly
                // one header.
                if (label != header) {
                    header = label
                    items.add(GalleryItem(contentUrl = Uri.EMPTY, headerDate = label))
                }
                items.add(
                    GalleryItem(
                        contentUrl = ContentUris.withAppendedId(IMAGE_VIDEO_URI, cursor.getLong(idColumn)),
                        mediaType = cursor.getInt(typeColumn)
                    )
                )
                count++
            }
        }
        return ModelList(items)
    }
}
