package com.eldavel

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.location.LocationManager
import android.net.Uri
import android.os.Parcelable
import android.preference.PreferenceManager
import android.provider.Settings
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.eldavel.camera.models.LocationType
import com.google.gson.JsonParser
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * J3 (a daily report: draft, photo, submit) and J6 (a warning site: draft, submit, detail) through
 * the app's own screens and view models, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReportJobsTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val wait = Duration.ofSeconds(2)

    @Before
    fun signedInOnSite() {
        logIn("123000031")
        // Reports are stamped from the device clock and place, so both must be trustworthy.
        Settings.Global.putInt(app.contentResolver, Settings.Global.AUTO_TIME, 1)
        Settings.Global.putInt(app.contentResolver, Settings.Global.AUTO_TIME_ZONE, 1)
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putString("key_last_position", """{"latitude":3.1,"longitude":101.6}""").commit()
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    @Test
    fun dailyReportWithPhotoIsSubmitted() {
        val create = open(Intent().setClassName(app, "com.eldavel.ui.CreateReportActivity").putExtra("extra-create-report", 0))
        click(create, "workScopeLayout"); pick(create, "bottom-sheet-list", "stateRecyclerView", 0)
        click(create, "locationLayout"); pick(create, "bottom-sheet-list", "stateRecyclerView", 0)
        pick(create, "bottom-sheet-list", "stateRecyclerView", 0)
        pick(create, "route-fragment", "routeRecyclerView", 0)
        click(create, "weatherLayout"); pick(create, "bottom-sheet-list", "stateRecyclerView", 0)
        type(create, "sectionEditText", "3")
        type(create, "workerEditText", "4")
        click(create, "saveButton")
        val reportView = shadowOf(create).nextStartedActivity
        assertEquals("com.eldavel.ui.ReportViewActivity", reportView.component!!.className)
        val draft = reportView.getParcelableExtra<Parcelable>("extra-report")!!

        // A photo taken with the camera comes back as a private file and is kept on the draft.
        val images = open(Intent().setClassName(app, "com.eldavel.ui.ReportImageActivity").putExtra("extra-report", draft))
        click(images, "addImage")
        val camera = shadowOf(images).nextStartedActivityForResult
        assertEquals("com.eldavel.camera.CameraActivity", camera.intent.component!!.className)
        shadowOf(images).receiveResult(camera.intent, Activity.RESULT_OK, cameraResult(photoFile()))
        settle()

        val submit = open(Intent().setClassName(app, "com.eldavel.ui.SubmitReportActivity").putExtra("extra-report", stored(images)))
        click(submit, "uploadButton")
        settle()
        val success = shadowOf(submit).nextStartedActivity
        assertEquals("com.eldavel.ui.SuccessSubmitReportActivity", success.component!!.className)
        val reportId = success.getIntExtra("extra-report-id", 0)
        val report = get("report?id=$reportId").getAsJsonObject("data")
        assertEquals(4, report.get("worker").asInt)
        assertEquals(1, report.getAsJsonArray("photos").size())
    }

    @Test
    fun warningSiteIsSubmittedAndShown() {
        val tips = open(Intent().setClassName(app, "com.eldavel.ui.CreateReportTipsActivity").putExtra("extra-create-report", 5))
        click(tips, "createReportButton")
        val create = open(shadowOf(tips).nextStartedActivity)
        assertEquals("com.eldavel.ui.CreateWarningSiteActivity", create.javaClass.name)
        // Picking the scope of work leads straight on to state, district and route.
        click(create, "scopeOfWorkView"); pick(create, "bottom-sheet-category", "stateRecyclerView", 0)
        pick(create, "bottom-sheet-state", "stateRecyclerView", 0)
        pick(create, "bottom-sheet-district", "stateRecyclerView", 0)
        pick(create, "brand-fragment", "routeRecyclerView", 0)
        type(create, "fromSectionEditText", "2.5")
        click(create, "saveButton")
        val task = shadowOf(create).nextStartedActivity
        assertEquals("com.eldavel.ui.WarningSiteTaskActivity", task.component!!.className)

        val submit = open(Intent().setClassName(app, "com.eldavel.ui.SubmitReportActivity")
            .putExtra("extra-report", task.getParcelableExtra<Parcelable>("extra-report")))
        click(submit, "uploadButton")
        settle()
        val sites = get("warning/site").getAsJsonArray("data")
        val site = sites.last().asJsonObject
        assertEquals("2.5", site.get("section").asString)

        val detail = open(Intent().setClassName(app, "com.eldavel.ui.DetailWarningSiteActivity")
            .putExtra("extra-report-id", site.get("warning_id").asInt))
        assertTrue(texts(detail.window.decorView).any { it.contains("2.5") })
    }

    // ---------------------------------------------------------------- screen helpers

    private fun open(intent: Intent): Activity = StartHarness.open(app, intent).also { settle() }

    private fun settle() = StartHarness.settle(wait)

    private fun id(name: String) = app.resources.getIdentifier(name, "id", app.packageName)

    private fun click(activity: Activity, idName: String) {
        activity.findViewById<View>(id(idName)).performClick()
        settle()
    }

    private fun type(activity: Activity, idName: String, text: String) {
        activity.findViewById<EditText>(id(idName)).setText(text)
        settle()
    }

    /** Taps row [position] of the list in the dialog shown under [tag]. */
    private fun pick(activity: Activity, tag: String, listIdName: String, position: Int) {
        val dialog = (activity as FragmentActivity).supportFragmentManager.findFragmentByTag(tag) as DialogFragment
        val list = dialog.requireView().findViewById<RecyclerView>(id(listIdName))
        if (list.childCount == 0) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
            list.layout(0, 0, list.measuredWidth, list.measuredHeight)
        }
        val row = list.getChildAt(position)
        (row.findViewById<View>(id("itemContainer")) ?: row).performClick()
        settle()
    }

    private fun texts(view: View): List<String> = when (view) {
        is android.widget.TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The draft as the image screen last read it back from the device store. */
    private fun stored(activity: Activity): Parcelable =
        activity.javaClass.getDeclaredField("report").apply { isAccessible = true }.get(activity) as Parcelable

    private fun photoFile(): File {
        val file = File(app.cacheDir, "camera-photo.jpg")
        file.outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return file
    }

    /** What the camera screen returns for a photo it took: one private item. */
    private fun cameraResult(photo: File): Intent {
        val item = Class.forName("com.eldavel.entity.GalleryItem").getConstructor(
            Uri::class.java, String::class.java, Int::class.javaPrimitiveType,
            Class.forName("com.eldavel.camera.models.LocationType"), Int::class.javaPrimitiveType,
            String::class.java, String::class.java, String::class.java
        ).newInstance(Uri.fromFile(photo), "", 1, LocationType.Private, 0, null, null, null)
        return Intent().putParcelableArrayListExtra("extra-selected-images", arrayListOf(item as Parcelable))
    }

    // ---------------------------------------------------------------- backend helpers

    private val http = HttpClient.newHttpClient()

    private fun token(): String = JsonParser.parseString(
        PreferenceManager.getDefaultSharedPreferences(app).getString("key_user", null)!!
    ).asJsonObject.get("access_token").asString

    private fun get(path: String) = JsonParser.parseString(
        http.send(HttpRequest.newBuilder(URI(StartHarness.backendUrl() + "api/" + path))
            .header("Authorization", "Bearer " + token()).build(), HttpResponse.BodyHandlers.ofString()).body()
    ).asJsonObject

    private fun post(path: String, json: String): String =
        http.send(HttpRequest.newBuilder(URI(StartHarness.backendUrl() + "api/" + path))
            .header("Content-Type", "application/json").POST(HttpRequest.BodyPublishers.ofString(json)).build(),
            HttpResponse.BodyHandlers.ofString()).body()

    /** Logs a phone user in at the backend (its printed one-time code) and stores the login as the app does. */
    private fun logIn(phone: String) {
        val out = System.out
        val printed = ByteArrayOutputStream()
        System.setOut(PrintStream(printed, true))
        try {
            post("auth/whatsapp", """{"phone_number":"$phone"}""")
        } finally {
            System.setOut(out)
        }
        val code = Regex("one-time code for \\S+: (\\d+)").find(printed.toString())!!.groupValues[1]
        val answer = JsonParser.parseString(post("auth/whatsapp", """{"phone_number":"$phone","verify_code":"$code"}""")).asJsonObject
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putString("key_user", answer.getAsJsonObject("user_info").toString()).commit()
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            assumeTrue("the Dagger graph builds once every activity does",
                runCatching { Class.forName("com.eldavel.di.DaggerAppComponent") }.isSuccess)
            StartHarness.startBackendForApp()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = StartHarness.stopBackend()
    }
}
