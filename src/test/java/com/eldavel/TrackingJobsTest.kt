/*
 * Runs two end-to-end screen flows under Robolectric against a backend that the companion starts
 * once for the class, and each test starts signed in on a site. The first records a GPS tracking
 * through the tracking screen, handing each start and pause command to the tracking service by
 * hand. It then adds a route to the posted tracking through three picker sheets and an edit sheet,
 * and checks the backend, the detail screen and the history list. The second seeds trackings and a
 * work program through FormScreens.send, filters and opens claims, and follows a program to its
 * PDF viewer.
 */
package com.eldavel

import android.app.Activity
import android.app.Application
import android.app.Service
import android.os.PowerManager
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.eldavel.ReportScreens.click
import com.eldavel.ReportScreens.get
import com.eldavel.ReportScreens.id
import com.eldavel.ReportScreens.open
import com.eldavel.ReportScreens.pick
import com.eldavel.ReportScreens.screen
import com.eldavel.ReportScreens.settle
import com.eldavel.ReportScreens.stored
import com.eldavel.ReportScreens.texts
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** A GPS tracking is recorded and posted, a route is added to it, and its detail shows the route. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TrackingJobsTest {

    /**
     * A getter, so each use fetches the application Robolectric set up for the current test.
     */
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    /**
     * Runs before each test, so both tests start signed in on the site code passed here.
     */
    @Before
    fun signedIn() = ReportScreens.signedInOnSite("123000041")

    @Test
    fun trackingIsPostedAndGetsARoute() {
        // The shadowed PowerManager reports the app as exempt from battery optimization, so the
        // tracking screen opened next sees that exemption already granted.
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        val tracking = open(screen("com.eldavel.ui.TrackingActivity"))
        // Robolectric records a started service without running it, so after each tap runService
        // builds the service with the sent intent and delivers the command.
        tap(tracking, R.string.button_start_tracking); runService()
        tap(tracking, R.string.button_pause_tracking); runService()
        tap(tracking, R.string.button_done)
        // Done starts the success page; Robolectric records the intent rather than launching it,
        // so the intent is read back here.
        val success = shadowOf(tracking).nextStartedActivity
        assertEquals("com.eldavel.ui.CommonSuccessPageActivity", success.component!!.className)
        // The posted tracking's id, or 0 if the extra is absent; the route screen, the backend
        // query and the detail screen all use it.
        val trackingId = success.getIntExtra("extra-detail-id", 0)

        // A create screen loads the states, districts and routes the sheets list (as the home screen's sync does).
        open(screen("com.eldavel.ui.CreateInspectionActivity")).also { stored("location") }.finish()
        val routes = open(screen("com.eldavel.ui.TrackingRouteActivity").putExtra("extra-tracking-id", trackingId))
        tap(routes, R.string.add)
        // Each pick takes the first row of the sheet with that tag: the first state, then the
        // first district, then the first route.
        pick(routes, "bottom-sheet-state", "stateRecyclerView", 0)
        pick(routes, "bottom-sheet-district", "stateRecyclerView", 0)
        pick(routes, "brand-fragment", "route_recyclerView", 0)
        // The edit sheet opens with the route's whole section range; its one button saves it.
        val sheet = (routes as FragmentActivity).supportFragmentManager.findFragmentByTag("edit-route-bs") as DialogFragment
        // The sheet's Compose tree is searched for the node whose Role is Button.
        click(sheet.requireView()) { it.config.getOrNull(SemanticsProperties.Role) == Role.Button }
        // single() fails unless the backend holds exactly one route for this tracking, and that
        // route's name must match.
        val added = get("tracking/route?tracking_id=$trackingId").getAsJsonArray("data")
        assertEquals("FT01 River Road", added.single().asJsonObject.get("route").asString)

        val detail = open(screen("com.eldavel.ui.DetailTrackingActivity").putExtra("extra-tracking-id", trackingId))
        // routes_count is formatted with 1, matching the one route added above.
        assertTrue(texts(detail).containsAll(listOf(app.getString(R.string.routes_count, 1), app.getString(R.string.tracking_info))))
        // The tracking history lists it under its title, with its totals' labels.
        val list = texts(open(screen("com.eldavel.ui.TrackingListActivity")))
        assertTrue(list.containsAll(listOf(app.getString(R.string.title_activity_vehicle_user), app.getString(R.string.tracking_total_length_label))))
        // Its month chip shows the month's name (in the app's language, Malay unless set) and the year.
        assertTrue(list.toString(), list.windowed(2).contains(listOf(SimpleDateFormat("MMM", Locale("ms")).format(Date()), SimpleDateFormat("yyyy").format(Date()))))
    }

    @Test
    fun claimDetailLeadsToReceiptUploadAndWorkProgramOpensItsFile() {
        // Two trackings are seeded on the backend; only the second carries a receipt, and the
        // Pending filter below leaves it out.
        FormScreens.send("tracking", """{"total_distance":"12.5 km","total_period":600}""")
        FormScreens.send("tracking", """{"total_distance":"3 km","total_period":60,"receipt":"receipt.pdf"}""")   // paid
        val claims = open(screen("com.eldavel.ui.TrackingClaimActivity"))
        // The status pill narrows the claims to the status picked.
        assertTrue(texts(claims).containsAll(listOf("12.5 KM", "3 KM")))
        // Touching the node whose text is the status label opens the filter sheet that the next
        // pick reads.
        ReportScreens.touch(claims.window.decorView) { FormScreens.text(it) == app.getString(R.string.label_status) }
        pick(claims, "pbt-filter", "stateRecyclerView", "Pending")
        // After filtering, 12.5 KM is still shown and 3 KM is not.
        assertEquals(listOf(true, false), listOf("12.5 KM", "3 KM").map { it in texts(claims) })
        click(claims.window.decorView) { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "12.5 KM" } == true }
        // Tapping the row starts the claim detail; its recorded intent is opened as an activity
        // here.
        val detail = open(shadowOf(claims).nextStartedActivity)
        assertTrue(texts(detail).containsAll(listOf("Submitted", "Paid")))
        tap(detail, R.string.btn_upload_receipt)
        assertEquals("com.eldavel.ui.UploadClaimReceiptActivity", shadowOf(detail).nextStartedActivity.component!!.className)

        FormScreens.send("program/v2", """{"category_id":1,"route_id":1}""")
        val programs = open(screen("com.eldavel.ui.WorkProgramActivity"))
        // The month label to tap is read from the first entry of the backend's program list, not
        // fixed in the test.
        val month = get("puncak/program").getAsJsonArray("data")[0].asJsonObject.get("name").asString
        click(programs.window.decorView) { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == month } == true }
        pick(programs, "menu-bs", "stateRecyclerView", 0)
        val viewer = open(shadowOf(programs).nextStartedActivity)
        // The opened file must sit in the cache directory; single fails unless exactly one file
        // there starts with that prefix.
        val file = app.cacheDir.listFiles()!!.single { it.name.startsWith("bouquet-") }
        // A PDF file starts with the four characters %PDF.
        assertEquals("%PDF", file.readText().take(4))
        tap(viewer, R.string.schedule_create)   // no PDF app here: the dialog offers one from the store
        // Accepting the dialog starts the store intent that the next line checks.
        ReportScreens.touch(ShadowDialog.getLatestDialog().findViewById(id("yes_button")))
        assertEquals("market://details?id=com.google.android.apps.pdfviewer", shadowOf(viewer).nextStartedActivity.dataString)
    }

    /** Hands the command the screen just sent to the tracking service. */
    @Suppress("UNCHECKED_CAST")
    private fun runService() {
        // The app's first screen also starts Firebase's session service; the tap starts the tracking one.
        val command = generateSequence { shadowOf(app).nextStartedService }.first { it.component!!.className.endsWith("TrackingService") }
        // The intent's component names the service class; the service is built with that intent,
        // created, and given the command with flags 0 and start id 1.
        Robolectric.buildService(Class.forName(command.component!!.className) as Class<Service>, command).create().startCommand(0, 1)
        settle()
    }

    /**
     * Clicks by visible text: the node whose Text list holds the resolved value of the string
     * resource.
     */
    private fun tap(activity: Activity, label: Int) = click(activity.window.decorView) { node ->
        node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == app.getString(label) } == true
    }

    /**
     * The backend lives for the whole class, started before the first test and stopped after the
     * last.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = ReportScreens.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = StartHarness.stopBackend()
    }
}
