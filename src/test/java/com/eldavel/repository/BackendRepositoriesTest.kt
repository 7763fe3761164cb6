/*
 * Runs login, report, photo, statistic and places calls through the app's repositories and
 * DocsManager as BackendGraph builds them. One test follows a report from phone login through
 * photo upload, creation, listing, detail, photo download and statistics, then clears the user to
 * get a 401. The other checks that places serialized by DocsManager can be saved to a file and
 * read back. Each test has its own graph and server, stopped after it.
 */
package com.eldavel.repository

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.eldavel.entity.RemoteState
import com.eldavel.entity.ReportStatisticParam
import com.eldavel.rest.body.AddReportBody
import com.eldavel.rest.body.UploadPhotoBody
import com.eldavel.rest.body.VerifyOtpPhoneNumberBody
import com.eldavel.util.DocsManager
import kotlinx.coroutines.runBlocking
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import java.util.concurrent.TimeUnit

/**
 * The backend calls through the app's own repositories, with the services built as AppModule builds them
 * against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackendRepositoriesTest {
    private val graph = BackendGraph(ApplicationProvider.getApplicationContext())

    @After
    fun stop() = graph.server.stop()

    @Test
    fun phoneLoginReportWithPhotoListedShownAndCountedAnd401WithoutToken() = runBlocking {
        val login = graph.logIn("+60123456789")
        assertEquals("+60123456789", login.user!!.phoneNumberFull)
        assertTrue(login.user!!.getAccessToken().isNotEmpty())
        // runCatching keeps the HttpException so its status can be checked instead of failing the
        // test.
        val again = runCatching { graph.get<UserRepository>().verifyOtpPhoneNumber(VerifyOtpPhoneNumberBody("+60123456789", graph.code)) }
        assertEquals(400, (again.exceptionOrNull() as HttpException).code())   // the code works once

        val reports = graph.get<ReportRepository>()
        val photo = byteArrayOf(0xFF.toByte(), 0xD8.toByte(), 1, 2, 3)
        // The upload and the report both carry "L1"; the detail below expects the uploaded photo
        // on this report.
        reports.uploadImage(MultipartBody.Part.createFormData("photo", "p.jpg", photo.toRequestBody()),
            UploadPhotoBody("1", 3.1, 101.5, System.currentTimeMillis(), "device", "L1")).blockingGet()
        val id = reports.addReport(AddReportBody("L1", createdAt = System.currentTimeMillis(), routeId = 1,
            categoryId = 1, weather = 1)).blockingGet().reportId

        // The daily list holds exactly this report because the server is new for this test.
        assertEquals(listOf(id), reports.getDailyReport(1, null, null).blockingGet().data.map { it.reportId })
        val url = reports.getDetailReport(id).blockingGet().detailReport.photos.single().url
        // Fetched with the graph's client, so the token goes along; the bytes must equal those
        // uploaded.
        assertArrayEquals(photo, graph.client.newCall(Request.Builder().url(url).build()).execute().body!!.bytes())

        val statistic = graph.get<ReportStatisticRepository>().fetchReportStatisticData(ReportStatisticParam(type = "1"))
        // One report exists, so the single route entry counts 1.
        assertEquals("1", statistic.reportStatisticData.routes.single().total)

        graph.preferences.loggedUser = null
        // Rx calls subscribe on the IO scheduler, so the test waits up to 5 seconds for the
        // terminal event before checking it.
        reports.getDetailReport(id).test().awaitDone(5, TimeUnit.SECONDS)
            .assertError { it is HttpException && it.code() == 401 }
        // runBlocking returns its last expression; Unit gives the test method the Unit return
        // JUnit needs, instead of the TestObserver.
        Unit
    }

    @Test
    fun placesAreStoredWhenACollectionComesBeforeTheWrite() = runBlocking {
        val docs = graph.get<DocsManager>()
        // The error callback rethrows, so a serialization failure fails the test.
        docs.toJson(listOf(RemoteState(1, "Selangor", true, listOf())), { throw it }) {}
        System.gc()   // the write runs later, on the IO dispatcher after the main thread's turn
        docs.saveDataToFile("location")
        assertEquals("Selangor", docs.readDataFromFile<List<RemoteState>>("location")!!.single().stateName)
    }
}
