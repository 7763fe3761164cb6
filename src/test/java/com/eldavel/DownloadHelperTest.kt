package com.eldavel

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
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
        var result: ListenableWorker.Result? = null
        val worker = Thread { result = DownloadHelper(app).download(param) }.apply { start() }
        while (worker.isAlive) {
            shadowOf(Looper.getMainLooper()).idle()
            worker.join(10)
        }
        return result!!
    }

    @Test
    fun givenPhotoIsWatermarkedIntoATempFileSharedThroughTheProvider() {
        val source = File(app.filesDir, "site.png")
        source.outputStream().use {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        val photo = DownloadPhoto(source.path, "before", 1_709_641_800_000, 3.1, 101.7)

        val result = download(DownloadParam(listOf(photo), saveToTempFolder = true, shareMode = false, pageMode = 1))

        assertTrue(result is ListenableWorker.Result.Success)
        val written = File(app.filesDir, "temp-image").listFiles()!!.toList()
        assertEquals(1, written.size)
        assertTrue(written[0].name.endsWith(".jpg") && written[0].length() > 0)
        val uris = result.outputData.getString("extra-data-json")!!
        assertTrue(uris, uris.contains("${app.packageName}.provider") && uris.contains(written[0].name))
    }
}
