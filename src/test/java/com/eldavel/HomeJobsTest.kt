package com.eldavel

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.eldavel.ReportScreens.id
import com.eldavel.ReportScreens.open
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * J17 (a webview_auth push loads its page with the bearer header), through PushReceiver and the
 * screen its notification opens, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeJobsTest {

    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun signedInOnline() {
        ReportScreens.signedInOnSite("123000071")
        FormScreens.online()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @Test
    fun webviewAuthPushLoadsItsPageWithTheBearerHeader() {
        val page = StartHarness.backendUrl() + "files/page"
        val web = open(push("webview_auth", 7, page))
        val shown = shadowOf(web.findViewById<WebView>(id("webView")))
        assertEquals(page, shown.lastLoadedUrl)
        assertEquals("Bearer " + ReportScreens.token(), shown.lastAdditionalHttpHeaders["Authorization"])
    }

    /** Delivers a push as Pushy does and returns the screen its notification opens (the top of its stack). */
    private fun push(type: String, id: Int, url: String? = null): Intent {
        app.sendBroadcast(Intent("pushy.me").setPackage(app.packageName).putExtra("id", id).putExtra("type", type)
            .putExtra("title", "Pushed $type").putExtra("body", "Open it").putExtra("url", url))
        ReportScreens.settle()
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
            .last { it.extras.getString("android.title") == "Pushed $type" && it.contentIntent != null }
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
