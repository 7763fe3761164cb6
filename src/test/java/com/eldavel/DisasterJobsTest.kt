package com.eldavel

import android.app.Activity
import android.app.Application
import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.eldavel.FormScreens.fill
import com.eldavel.FormScreens.tap
import com.eldavel.ReportScreens.capture
import com.eldavel.ReportScreens.click
import com.eldavel.ReportScreens.fields
import com.eldavel.ReportScreens.get
import com.eldavel.ReportScreens.id
import com.eldavel.ReportScreens.inWindow
import com.eldavel.ReportScreens.open
import com.eldavel.ReportScreens.pick
import com.eldavel.ReportScreens.screen
import com.eldavel.ReportScreens.settle
import com.eldavel.ReportScreens.texts
import com.eldavel.ReportScreens.touch
import java.util.Calendar
import java.util.Locale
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
 * A disaster is reported with a camera photo, updated from its detail (notes, route status),
 * its notes and edit histories read, the list filtered by category and month, and it is deleted, through the
 * app's screens against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DisasterJobsTest {

    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun signedIn() = ReportScreens.signedInOnSite("123000121")

    @Test
    fun disasterIsReportedUpdatedFilteredAndDeleted() {
        val list = open(screen("com.eldavel.ui.DisasterActivity"))
        // The add button sits in the screen's bottom ConstraintLayout.
        click(list.window.decorView) { n -> n.parent?.config?.any { it.key.name == "DesignInfoProvider" } == true }
        tap("Landslide")
        tap(app.getString(R.string.disasterActivity_menuTap))
        val photos = open(shadowOf(list).nextStartedActivity)
        click(photos.window.decorView) { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("") }
        capture(photos) { sheet ->   // the camera's sheet for a plain photo: the photo, Retake and Next, no field
            assertEquals(emptyList<String>(), fields(sheet))
            assertTrue(inWindow(sheet.findViewById(id("backdrop"))) && inWindow(sheet.findViewById(id("retakeButton"))))
            touch(sheet.findViewById(id("nextButton")))
        }
        photos.finish()
        settle()
        swipe(list, app.getString(R.string.disaster_swipe_label))

        val detail = open(shadowOf(list).nextStartedActivity)
        assertTrue(texts(detail).contains("Landslide"))
        // The update menu of a landslide (no water depth): type, area, photos, notes, delete.
        tap("Update")
        pick(detail, "edit-menu", "stateRecyclerView", 3)
        fill(0, "Road blocked")
        tap(app.getString(R.string.update_disaster_save))
        tap(app.getString(R.string.route_status))
        tap("Closed")
        tap(app.getString(R.string.update_disaster_save))
        assertTrue(texts(detail).containsAll(listOf("Road blocked", "Closed")))
        tap(app.getString(R.string.notes))
        assertTrue(texts(open(shadowOf(detail).nextStartedActivity)).contains("Road blocked"))
        tap("history button")    // the edits' history, one line each
        assertTrue(texts(open(shadowOf(detail).nextStartedActivity)).containsAll(listOf("Notes changed to Road blocked", "Route status changed to Closed")))

        val filtered = open(screen("com.eldavel.ui.DisasterActivity"))
        tap("")     // the search button, with no month picked yet
        tap("Flood")
        assertTrue(texts(filtered).contains(app.getString(R.string.label_no_disaster_reported)))
        tap("Landslide")
        val sheet = (filtered as FragmentActivity).supportFragmentManager.findFragmentByTag("filter-fragment") as DialogFragment
        assertTrue(texts(sheet.requireDialog().window!!.decorView).contains(app.getString(R.string.filter_title, 1)))   // the filter just picked
        tap(Calendar.getInstance().getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.US).uppercase())
        assertTrue(texts(filtered).contains("1 Bencana"))

        tap("Update")
        pick(detail, "edit-menu", "stateRecyclerView", 4)
        tap(app.getString(R.string.confirm))
        assertTrue(detail.isFinishing)
        assertEquals(0, get("disaster").getAsJsonArray("data").size())
    }

    /** Drags the swipe button that shows [label] from its handle to its end, quickly. */
    private fun swipe(activity: Activity, label: String) {
        val root = activity.window.decorView
        val text = ReportScreens.roots(root).flatMap { ReportScreens.all(it) }
            .first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == label }.boundsInWindow
        val (x, y, t) = Triple(text.left - 20 * app.resources.displayMetrics.density, text.center.y, SystemClock.uptimeMillis())
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        for (i in 1..5) root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x + i * 150f, y, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x + 750f, y, 0))
        settle()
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
