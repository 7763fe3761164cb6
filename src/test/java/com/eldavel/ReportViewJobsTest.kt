package com.eldavel

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.eldavel.FormScreens.fill
import com.eldavel.FormScreens.report
import com.eldavel.FormScreens.send
import com.eldavel.FormScreens.tap
import com.eldavel.FormScreens.viewTexts
import com.eldavel.ReportScreens.get
import com.eldavel.ReportScreens.id
import com.eldavel.ReportScreens.open
import com.eldavel.ReportScreens.screen
import com.eldavel.ReportScreens.texts
import com.eldavel.entity.TermItem
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * J4 (a submitted report found by a search and opened) and J5 (a warning on a report answered)
 * through the app's own screens, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReportViewJobsTest {

    @Before
    fun signedInOnline() {
        ReportScreens.signedInOnSite("123000041")
        FormScreens.online()
    }

    @Test
    fun searchByRouteFindsTheReportAndOpensIt() {
        val reportId = report(route = 3)
        val search = open(screen("com.eldavel.ui.DailyReportSearchActivity")
            .putExtra("extra-search-term-type", "route").putExtra("extra-search-term-item", TermItem(3, "FT03 Lake Road")))
        val list = search.findViewById<RecyclerView>(id("reportRecyclerView"))
        assertTrue(viewTexts(list).any { it.contains("4.2") })
        list.findViewById<View>(id("companyContainer")).performClick()
        val detail = shadowOf(search).nextStartedActivity
        assertEquals("com.eldavel.ui.DetailReportActivity", detail.component!!.className)
        assertEquals(reportId, detail.getIntExtra("extra-report-id", 0))
    }

    @Test
    fun warningOnReportIsAnswered() {
        val id = report(route = 1)
        send("rating/report", """{"report_id":$id,"type":"bad","notes":"Grass too high","format_type":"text","checklist":[1]}""")
        val inbox = open(screen("com.eldavel.ui.DetailWarningInboxActivity").putExtra("extra-report-id", id))
        tap(inbox.getString(R.string.hint_example_feedback), last = true)
        fill(0, "Cut again today")
        tap(inbox.getString(R.string.save), last = true)   // the sheet's send button
        assertEquals("Cut again today", get("rating/report_v2?report_id=$id").getAsJsonObject("data").get("feedback").asString)
        assertTrue(texts(inbox).contains("Cut again today"))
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
