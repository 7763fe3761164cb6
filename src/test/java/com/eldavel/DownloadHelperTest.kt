/*
 * Tests the photo download path of DownloadHelper, both called directly and from the image
 * viewer's download button. Each source image is a small PNG made in the app's files folder.
 * Direct calls run on a separate thread while the test drives the main looper. The results are
 * checked on disk, in the worker's output data and in the MediaStore gallery. After each test,
 * FileProvider's static root cache is cleared, so no roots tied to this test's data folder carry
 * over to the next test.
 */
package com.eldavel

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.content.ContentUris
import android.provider.BaseColumns
import android.provider.MediaStore
import com.eldavel.entity.GuidelinePhoto
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import java.io.File
import androidx.core.content.FileProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DownloadHelperTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** FileProvider keeps each authority's roots in a static cache; this test's data dir must not outlive it. */
    @After
    fun forgetProviderRoots() =
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()

    /** Runs the download off the main thread, as the worker does, while the main looper turns. */
    private fun download(param: DownloadParam): ListenableWorker.Result {
        // The worker thread sets this and the test reads it after join, so the read sees the
        // write.
        var result: ListenableWorker.Result? = null
        val worker = Thread { result = DownloadHelper(app).download(param) }.apply { start() }
        // Polling in 10 ms steps while idling the main looper lets any work the download posts to
        // the main thread run; a plain join would hang if the download waited on such work.
        while (worker.isAlive) {
            shadowOf(Looper.getMainLooper()).idle()
            worker.join(10)
        }
        // If download threw, result stays null and this fails the test.
        return result!!
    }

    /**
     * A 40 by 30 green PNG; the width of 40 is what the gallery test checks after decoding.
     */
    private fun sitePhoto() = File(app.filesDir, "site.png").also { source ->
        source.outputStream().use {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
    }

    @Test
    fun givenPhotoIsWatermarkedIntoATempFileSharedThroughTheProvider() {
        val source = sitePhoto()
        val photo = DownloadPhoto(source.path, "before", 1_709_641_800_000, 3.1, 101.7)

        val result = download(DownloadParam(listOf(photo), saveToTempFolder = true, shareMode = false, pageMode = 1))

        assertTrue(result is ListenableWorker.Result.Success)
        // The listFiles call returns null, and the test fails, if the download never created the
        // temp-image folder.
        val written = File(app.filesDir, "temp-image").listFiles()!!.toList()
        assertEquals(1, written.size)
        assertTrue(written[0].name.endsWith(".jpg") && written[0].length() > 0)
        // The URIs must use the package name plus ".provider" as their authority and name the
        // written file.
        val uris = result.outputData.getString("extra-data-json")!!
        assertTrue(uris, uris.contains("${app.packageName}.provider") && uris.contains(written[0].name))
    }

    /** A photo that no longer loads fails the download instead of ending the worker's thread. */
    @Test
    fun aPhotoThatCannotLoadFailsTheDownload() {
        // This file is never written, so loading the photo fails.
        val photo = DownloadPhoto(File(app.filesDir, "gone.png").path, "before", 1_709_641_800_000, 3.1, 101.7)

        val result = download(DownloadParam(listOf(photo), saveToTempFolder = true, shareMode = false, pageMode = 1))

        assertTrue(result is ListenableWorker.Result.Failure)
    }

    /** The viewer's download runs DownloadWorker through WorkManager (started from the manifest); the photo lands in the gallery. */
    @Test
    @Config(application = EldaVelApplication::class)
    fun viewerDownloadIsWrittenToTheGalleryByTheWorker() {
        val viewer = ReportScreens.open(ReportScreens.screen("com.eldavel.ui.ImageViewerActivity")
            .putParcelableArrayListExtra("extra-image-urls", arrayListOf(GuidelinePhoto(sitePhoto().path, "before"))))
        ReportScreens.click(viewer, "download_button")
        val gallery = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        // The first gallery row is read, so this photo must be the only image in the gallery.
        val id = app.contentResolver.query(gallery, arrayOf(BaseColumns._ID), null, null, null)!!.use { it.moveToFirst(); it.getLong(0) }
        val written = app.contentResolver.openInputStream(ContentUris.withAppendedId(gallery, id))!!.use { it.readBytes() }
        assertEquals(40, BitmapFactory.decodeByteArray(written, 0, written.size).width)
    }

    /** A viewer given no photo opens on an empty pager. */
    @Test
    @Config(application = EldaVelApplication::class)
    fun viewerWithNoPhotoOpens() {
        // The intent has no extra-image-urls extra.
        val viewer = ReportScreens.open(ReportScreens.screen("com.eldavel.ui.ImageViewerActivity"))
        assertTrue(!viewer.isFinishing)
    }
}
