/*
 * Downloads each requested photo through Glide, draws a watermark view over it, and stores the
 * result either as a JPEG in the app's private temp-image directory (exposed through a
 * FileProvider Uri) or in the shared Pictures collection through MediaStore. download drives the
 * flow: it shows a notification, blocks on each Glide load in turn, passes the bitmap through
 * createWaterMarkImage and one of the two writers, and updates progress after every photo, whether
 * or not it was saved. The Uri list goes to the worker output as JSON, and the notifier reports
 * completion, only when every photo yields a Uri; otherwise the notifier reports failure and the
 * worker fails. Because future.get blocks, download must not run on the main thread.
 */
package com.eldavel

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import androidx.core.content.FileProvider
import androidx.work.Data
import androidx.work.ListenableWorker
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.gson.GsonBuilder
import com.eldavel.service.DownloadImageNotifier
import com.eldavel.util.GlideApp
import com.eldavel.view.ImageWatermarkView
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.util.UUID
import timber.log.Timber
import javax.inject.Inject

/**
 * The injected Context serves Glide, the content resolver, filesDir, string resources and the
 * watermark view.
 */
class DownloadHelper @Inject constructor(private val context: Context) {
    /**
     * Shared by every download call: download shows it, updates its progress, then reports
     * completion or failure.
     */
    private val notifier = DownloadImageNotifier(context)
    /**
     * Serializes the result Uri list that is stored in the worker output under extra-data-json.
     */
    private  val gson = GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()

    /**
     * Sizes the watermark view to exactly the bitmap's dimensions so its layout coordinates match
     * image pixels, then draws the photo and the view onto a new bitmap; a 1080x1920 photo gives a
     * 1080x1920 view and result.
     */
    private fun createWaterMarkImage(bitmap: Bitmap, photo: DownloadPhoto): Bitmap{
        val width = bitmap.width
        val height = bitmap.height
        val watermarkView = ImageWatermarkView(context)
        watermarkView.setData(photo)

        // EXACTLY makes measurement use the image size regardless of the view's own layout params.
        val viewWidth = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
        val viewHeight = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)

        watermarkView.measure(viewWidth, viewHeight)
        // Layout must follow measure before draw, otherwise the view and its children have no
        // bounds to draw into.
        watermarkView.layout(0, 0, width, height)

        // The source config can be null, in which case ARGB_8888 is used; the new bitmap is
        // mutable, as Canvas needs.
        val result = Bitmap.createBitmap(width,height, bitmap.config ?: Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)

        // Draw image
        canvas.drawBitmap(bitmap,0f,0f, null)

        // Draw watermark
        watermarkView.draw(canvas)
        return result
    }

    // Returns the gallery-relative path of the saved image, not a content Uri, or an empty string
    // if nothing was written
    private fun saveToGallery(context: Context, bitmap: Bitmap, folder: String):String{
        val contentResolver = context.contentResolver

        // The file name is the current time in milliseconds followed by .jpg.
        var fileName = System.currentTimeMillis().toString()
        fileName += ".jpg"


        fun write(outputStream: OutputStream): Boolean {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)
        }

        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            // On Q and above RELATIVE_PATH places the file under Pictures/<folder>; below Q this
            // column is not set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES+"/"+folder)
            }
        }

        // insert creates the MediaStore entry first; the stream then fills it with JPEG data at
        // quality 90.
        val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
        val ret = uri?.let {
            val outputStream = contentResolver.openOutputStream(it)
            outputStream?.use{ stream ->
                write(stream)
            }
        }
        // ret is null when insert or openOutputStream returned null, and false when compress
        // failed; either way any inserted entry is deleted.
        if (ret != true) {
            uri?.let { contentResolver.delete(it, null, null) }
            return ""
        }
        // The returned path is assembled from the folder and file name, not read back from
        // MediaStore.
        val path = Environment.DIRECTORY_PICTURES+"/"+folder+"/"+fileName
        Timber.d("downloaded file name : $path")

        return path
    }

    /**
     * Writes a JPEG at quality 80 under a random UUID name in filesDir/temp-image, creating the
     * directory if needed; finally closes the stream even when compress throws.
     */
    private fun writeBitmapToFile(bitmap: Bitmap): File {
        val uuid: String = UUID.randomUUID().toString()
        val fileName: String = String.format("%s.jpg", uuid)
        val tempDir = File(context.filesDir, "temp-image")

        if (!tempDir.exists()) {
            tempDir.mkdirs()
        }

        val file = File(tempDir, fileName)
        var fileOutputStream: FileOutputStream? = null
        try {
            fileOutputStream = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fileOutputStream)
        } finally {
            fileOutputStream?.close()
        }
        return file
    }

    fun download(param: DownloadParam): ListenableWorker.Result{
        notifier.showDownloadNotification()
        val results = ArrayList<Uri>()
        val count = param.photo.count()
        // Photos are handled one after another; each Glide load must finish before the next
        // starts.
        param.photo.forEachIndexed { index: Int, photo: DownloadPhoto ->
            val future = GlideApp.with(context)
                .asBitmap()
                .load(photo.url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .submit()

            // Blocks until Glide finishes loading. A load error counts as a missing image.
            val image: Bitmap? = try {
                future.get()
            } catch (e: Exception) {
                Timber.e(e)
                null
            }

            // A failed load skips saving but still advances progress, so results ends up shorter
            // than count and the run fails.
            if (image != null){

                val waterMarked = createWaterMarkImage(image, photo)
                val result = if (param.saveToTempFolder){
                    val file = writeBitmapToFile(waterMarked)
                    // The authority is packageName plus .provider; getUriForFile throws
                    // IllegalArgumentException unless a FileProvider with that authority covers
                    // the file.
                    FileProvider.getUriForFile(
                        context,
                        context.packageName+".provider",
                        file
                    )
                }
                else{
                    // The folder is the app name resource; an empty path from saveToGallery
                    // becomes null and is not added.
                    saveToGallery(context, waterMarked, context.getString(R.string.app_name))
                        .takeIf { it.isNotEmpty() }?.let { Uri.parse(it) }
                }

                if (result != null) results += result
            }

            // index.inc makes the last photo report 100; with 3 photos progress goes 33, 66, 100
            // by integer division.
            val progress = (index.inc()) * 100 / count
            notifier.updateNotification(progress)
        }
        // Success needs a Uri for every photo; an empty photo list gives 0 == 0 and succeeds with
        // an empty list.
        return if (results.count() == count){
            val json = gson.toJson(results)
            val outputData = Data.Builder()
                .putString("extra-data-json", json)
                .build()
            notifier.downloadComplete(results, param.shareMode, param.pageMode)
            ListenableWorker.Result.success(outputData)
        }
        else{
            notifier.downloadFailed()
            ListenableWorker.Result.failure()
        }
    }

    companion object
}
