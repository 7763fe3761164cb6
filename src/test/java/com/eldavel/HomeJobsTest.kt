package com.eldavel

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.eldavel.FormScreens.report
import com.eldavel.FormScreens.send
import com.eldavel.ReportScreens.id
import com.eldavel.ReportScreens.open
import com.eldavel.ReportScreens.screen
import com.eldavel.ReportScreens.texts
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * A deep link and a push open their report, the backend's 426 opens AppUpdate, the home
 * tab shows what the backend holds and a webview_auth push loads its page with the bearer
 * header, through Splash, Main, PushReceiver and the screens they open, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeJobsTest {

    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun signedInOnline() {
        ReportScreens.signedInOnSite("123000071")
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @Test
    @Config(qualifiers = "h1600dp")   // the whole list on screen: a lazy list composes only the rows shown
    fun homeTabShowsTheBackendsReportsInstructionsMenusAndTheDrafts() {
        report(route = 1)
        val instruction = send("instruction", """{"category_id":1,"route_id":1,"section":"1.5"}""").get("id").asInt
        send("instruction/accept", """{"instruction_id":$instruction}""")
        val main = open(screen("com.eldavel.ui.MainActivity"))
        val home = texts(main)
        assertTrue(home.toString(), home.containsAll(listOf(main.getString(R.string.instruction_card_title), "1",
            main.getString(R.string.menu_inspection_title), main.getString(R.string.menu_mof_title))))
        assertTrue(home.toString(), home.any { it.contains("FT01 River Road") })

        // A draft saved on the create screen is listed on its own.
        val create = open(screen("com.eldavel.ui.CreateReportActivity").putExtra("extra-create-report", 0))
        ReportScreens.pickReportPlace(create)
        ReportScreens.type(create, "sectionEditText", "3")
        ReportScreens.type(create, "workerEditText", "4")
        ReportScreens.click(create, "saveButton")
        val drafts = texts(open(screen("com.eldavel.ui.MainActivity")))
        assertTrue(drafts.toString(), drafts.containsAll(listOf(main.getString(R.string.string_left_title_non_empty), "3.0")))
        assertTrue(drafts.none { it.contains("FT01 River Road - 4.2") })
    }

    @Test
    fun deepLinkAndPushOpenTheirReport() {
        val linked = report(route = 1)
        val splash = open(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.service.example/link/report/$linked"))
            .setPackage(app.packageName))
        val started = generateSequence { shadowOf(splash).nextStartedActivity }.toList()   // newest first
        assertEquals(listOf("com.eldavel.ui.DetailReportActivity", "com.eldavel.ui.MainActivity"),
            started.map { it.component!!.className })
        assertEquals(linked, started[0].getIntExtra("extra-report-id", 0))

        val pushed = report(route = 2)
        val fromPush = push("report", pushed)
        assertEquals("com.eldavel.ui.DetailReportActivity", fromPush.component!!.className)
        assertEquals(pushed, fromPush.getIntExtra("extra-report-id", 0))
        assertTrue(texts(open(fromPush)).contains("River District"))   // the report, as the backend holds it
        // A warning's notification is posted under its id; id 1 is also the default group's id, and the
        // group's summary does not take the warning's notification.
        assertEquals(1, push("amaran", 1).getIntExtra("extra-report-id", 0))
    }

    @Test
    fun webviewAuthPushLoadsItsPageWithTheBearerHeader() {
        val page = StartHarness.backendUrl() + "files/page"
        val web = open(push("webview_auth", 7, page))
        val shown = shadowOf(web.findViewById<WebView>(id("webView")))
        assertEquals(page, shown.lastLoadedUrl)
        assertEquals("Bearer " + ReportScreens.token(), shown.lastAdditionalHttpHeaders["Authorization"])
    }

    @Test
    fun anAppBelowTheBackendsMinimumVersionIsSentToAppUpdate() {
        StartHarness.backend().appConfig().addProperty("min_app_version", "9.0")
        try {
            open(screen("com.eldavel.ui.DetailReportActivity").putExtra("extra-report-id", 1))
        } finally {
            StartHarness.backend().appConfig().addProperty("min_app_version", "2.0.0")
        }
        assertEquals("com.eldavel.ui.AppUpdateActivity", shadowOf(app).nextStartedActivity.component!!.className)
    }

    /** Delivers a push as Pushy does and returns the screen its notification opens (the top of its stack). */
    private fun push(type: String, id: Int, url: String? = null): Intent {
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        val earlier = notifications.allNotifications.toSet()   // unordered; a Notification equals only itself
        app.sendBroadcast(Intent("pushy.me").setPackage(app.packageName).putExtra("id", id).putExtra("type", type)
            .putExtra("title", "Pushed $type").putExtra("body", "Open it").putExtra("url", url))
        ReportScreens.settle()
        val shown = notifications.allNotifications.filterNot { it in earlier }.single { it.contentIntent != null }
        return shadowOf(shown.contentIntent).savedIntents.last()
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = ReportScreens.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = StartHarness.stopBackend()
    }
}
