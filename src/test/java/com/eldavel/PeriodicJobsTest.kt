package com.eldavel

import android.app.Activity
import android.app.Application
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.eldavel.ReportScreens.dialog
import com.eldavel.ReportScreens.get
import com.eldavel.ReportScreens.open
import com.eldavel.ReportScreens.pick
import com.eldavel.ReportScreens.screen
import com.eldavel.ReportScreens.settle
import com.eldavel.ReportScreens.stored
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.Locale
import kotlin.math.abs

/**
 * A periodic report is created on its form, opened in its detail and task view, and given a
 * contractor and start and end dates, through the app's own screens against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PeriodicJobsTest {

    @Before
    fun signedIn() = ReportScreens.signedInOnSite("123000091")

    @Test
    fun periodicReportGetsAContractor() {
        // The daily report form stores the places (states, districts, routes) the periodic form reads.
        open(screen("com.eldavel.ui.CreateReportActivity").putExtra("extra-create-report", 0)).also { stored("location") }.finish()
        val list = open(screen("com.eldavel.ui.PeriodicReportActivity"))
        FormScreens.tap("add")
        val create = open(shadowOf(list).nextStartedActivity)
        FormScreens.fill(0, "SLK 77")
        FormScreens.tap(string("txt_category"))
        pick(create, "bottom-sheet-category", "stateRecyclerView", 0)
        FormScreens.tap(string("txt_location"))
        pick(create, "bottom-sheet-state", "stateRecyclerView", 0)
        pick(create, "bottom-sheet-district", "stateRecyclerView", 0)
        // The district's routes lie one below the other; the second is tapped.
        pick(create, "brand-fragment", "route_recyclerView", "FT02 Hill Road")
        // The section sheet opens with the route's own sections; its last button saves them.
        tapLast(create, "edit-route-bs")
        FormScreens.tap(string("txt_next").uppercase())

        val detail = open(shadowOf(create).nextStartedActivity)
        val periodicId = detail.intent.getIntExtra("extra-periodic-id", 0)
        assertEquals(2, get("periodic?periodic_id=$periodicId").getAsJsonObject("data").get("route_id").asInt)
        FormScreens.tap(string("btn_edit_periodic"), last = true)
        val task = open(shadowOf(detail).nextStartedActivity)
        assertEquals("com.eldavel.ui.PeriodicTaskViewActivity", task.javaClass.name)

        // The task view's menu rows come from the server (its "lists"); the contractors row opens this screen.
        FormScreens.tap(string("trans_kontraktor"))
        val contractors = open(shadowOf(task).nextStartedActivity)
        FormScreens.tap("Add Confirmation")
        FormScreens.fill(0, "Jaya")
        tapLast(contractors, "text-input-bottom-sheet")
        val stored = get("periodic/contractor?periodic_id=$periodicId").getAsJsonArray("data")
        assertEquals("Jaya", stored.single().asJsonObject.get("company_name").asString)

        // Two reports of last month on the same route, of the other category: one planned, one done.
        val lastMonth = Calendar.getInstance().apply { add(Calendar.MONTH, -1) }
        val ids = listOf("SLK 65" to 1, "SLK 66" to 3).map { (slk, status) ->
            FormScreens.send("periodic", """{"category_id":2,"route_id":2,"no_slk":"$slk","periodic_status_id":$status,"created_at":${lastMonth.timeInMillis}}""").get("id").asInt
        }
        FormScreens.photo("periodic/photo?periodic_id=${ids[1]}", "slk66")
        // The list's Month pill offers the months that hold periodic reports, its Status pill the periodic statuses; each pick narrows it.
        val periodics = open(screen("com.eldavel.ui.PeriodicReportActivity"))
        fun shown(activity: Activity) = listOf("SLK 65", "SLK 66", "SLK 77").filter { it in ReportScreens.texts(activity) }
        for ((pill, choice) in listOf("hint_month" to SimpleDateFormat("MMM", Locale.ENGLISH).format(lastMonth.time), "hint_status" to "Done")) {
            ReportScreens.touch(periodics.window.decorView) { FormScreens.text(it) == string(pill) }
            assertFalse(dialog(periodics, "filter-fragment").requireView().findViewById<View>(ReportScreens.id("searchView")).isShown)
            pick(periodics, "filter-fragment", "stateRecyclerView", choice)
        }
        assertEquals(listOf("SLK 66"), shown(periodics))
        // A second Status pick lists the other status's cards in place of SLK 66 and its photo.
        ReportScreens.touch(periodics.window.decorView) { FormScreens.text(it) == "Done" }
        pick(periodics, "filter-fragment", "stateRecyclerView", "Planned")
        assertEquals(listOf("SLK 65"), shown(periodics))

        // A report on another road, which a Hill Road search leaves out.
        FormScreens.send("periodic", """{"category_id":1,"route_id":3,"no_slk":"SLK 12"}""")
        // The list's search offers the periodic categories and routes; a route typed is found and finds its reports,
        // which the search's filter narrows by a category.
        FormScreens.tap("search")
        assertTrue(FormScreens.viewTexts(dialog(periodics, "suggestion-fragment").requireView()).contains("Slope repair"))
        assertEquals(listOf("Category", "Slope repair"), ReportScreens.search(periodics, "Slope"))
        ReportScreens.search(periodics, "Hill Road")
        pick(periodics, "suggestion-fragment", "suggestion_recycler_view", "Hill Road")
        val found = open(shadowOf(periodics).nextStartedActivity)
        assertEquals(listOf("SLK 65", "SLK 66", "SLK 77"), shown(found))
        ReportScreens.touch(found.window.decorView) { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("filter") == true }
        val sheet = dialog(found, "filter-fragment").requireDialog().window!!.decorView
        val offered = ReportScreens.texts(sheet)
        assertTrue(offered.toString(), "FT02 Hill Road" in offered && "FT03 Lake Road" !in offered)
        ReportScreens.touch(sheet) { FormScreens.text(it) == "Bridge maintenance" }
        ReportScreens.touch(sheet) { FormScreens.text(it) == found.getString(R.string.see_x_result, "2") }
        assertEquals(listOf("SLK 65", "SLK 66"), shown(found))
        // The filter button names the category picked by its code.
        ReportScreens.texts(found).let { assertTrue(it.toString(), " | P02" in it) }
    }

    @Test
    fun workMethodIsAddedWithItsQuantity() {
        val periodicId = FormScreens.send("periodic", """{"category_id":1,"route_id":1,"no_slk":"SLK 9"}""").get("id").asInt
        val methods = open(screen("com.eldavel.ui.PeriodicWorkTypeActivity").putExtra("extra-periodic-id", periodicId))
        FormScreens.tap("Create work type")
        val create = open(shadowOf(methods).nextStartedActivity)
        FormScreens.tap(string("procedure_work_method"))
        pick(create, "work-type-bs", "stateRecyclerView", 0)
        FormScreens.tap(string("material"))
        pick(create, "material-bs", "stateRecyclerView", 0)
        // The method's quantity form comes from the backend's work list; the sheet saves what is typed.
        FormScreens.tap(string("quantity"))
        FormScreens.fill(0, "12.5")
        FormScreens.tap(string("save"))
        FormScreens.tap(string("save").uppercase())

        val method = get("periodic/work_method?periodic_id=$periodicId").getAsJsonArray("data").single().asJsonObject
        assertEquals("12.5", method.getAsJsonArray("quantity")[0].asJsonObject.get("value").asString)
        assertTrue(ReportScreens.texts(open(methods.intent)).contains(method.get("method_name").asString))
    }

    @Test
    fun periodicDatesAreSaved() {
        val periodicId = FormScreens.send("periodic", """{"category_id":1,"route_id":1,"no_slk":"SLK 8","title_work":"Cut back",
            "periodic_status_id":2,"fund_id":1}""").get("id").asInt
        val task = open(screen("com.eldavel.ui.PeriodicTaskViewActivity").putExtra("extra-periodic-id", periodicId))
        // The date sheet's wheels ask for a frame every frame (InfiniteItemsPicker's effect, keyed on the scroll
        // flag, snaps the list again each time it flips); Robolectric's Choreographer moves the clock on to each
        // frame asked for, so the looper never went idle. Here frames wait for the clock, as under Compose's test clock.
        ShadowChoreographer.setPaused(true)
        // The start, 40 days back, is turned to on each wheel. The end is today, where the sheet opens; its month
        // wheel is turned too, as the host's JDK lists a 13th, empty short month (Android lists 12), which moves
        // the wheel's opening row.
        val start = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -40) }
        val end = Calendar.getInstance()
        for ((card, date) in listOf("trans_tanggal_mulai" to start, "trans_tanggal_selesai" to end)) {
            FormScreens.tap(string(card))
            turn(task, 0, date[Calendar.DAY_OF_MONTH].toString())
            turn(task, 1, DateFormatSymbols.getInstance().shortMonths[date[Calendar.MONTH]])
            if (date === start) turn(task, 2, date[Calendar.YEAR].toString())
            FormScreens.tap(string("select_the_current_date").uppercase())
        }
        val stored = get("periodic?periodic_id=$periodicId").getAsJsonObject("data")
        for ((key, date) in listOf("work_start" to start, "work_end" to end)) {
            val saved = Calendar.getInstance().apply { timeInMillis = stored[key]?.asLong ?: 0 }
            assertEquals(key, listOf(Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH).map { date[it] },
                listOf(Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH).map { saved[it] })
        }
        // The detail shows what was saved: category, title, status, fund, dates and the share of tasks done.
        val day = SimpleDateFormat("dd/MM/yyyy")
        val detail = open(screen("com.eldavel.ui.DetailPeriodicActivity").putExtra("extra-periodic-id", periodicId))
        val header = ReportScreens.texts(detail)
        ReportScreens.roots(detail.window.decorView).flatMap { ReportScreens.all(it) }.first { it.config.contains(SemanticsActions.ScrollToIndex) }
            .config[SemanticsActions.ScrollToIndex].action!!.invoke(3)   // the work's details
        settle()
        val shown = header + ReportScreens.texts(detail)
        assertTrue(shown.toString(), shown.containsAll(listOf("Slope repair", "Cut back", "In progress", "Federal fund",
            day.format(start.time) + " - " + day.format(end.time), "55%")))
        // The list's card shows the same progress; the change history each date set, by whom.
        val periodics = open(screen("com.eldavel.ui.PeriodicReportActivity"))
        assertTrue(ReportScreens.texts(periodics).contains(periodics.getString(R.string.periodic_progress, 55)))
        val history = ReportScreens.texts(open(screen("com.eldavel.ui.PeriodicChangeHistoryActivity").putExtra("extra-periodic-id", periodicId)))
        assertTrue(history.toString(), history.containsAll(listOf("Work start: " + day.format(start.time), "Work end: " + day.format(end.time), "123000091")))
    }

    /**
     * Drags wheel [wheel] (day, month, year) of the date sheet up until the row [label] sits in its band. Each
     * touch is followed by frames, as a finger's drag lasts frames: the wheel reports its row and snaps only when a
     * frame has seen its scroll flag turn on and off again. A drag sent in one go, with no frame, cancelled the
     * wheel's own snap and was never seen, so the wheel kept its old row (the start date's year fell below the
     * sheet's floor and was not stored).
     */
    private fun turn(task: Activity, wheel: Int, label: String) {
        repeat(12) {
            val list = nodes(task, "date-slider").filter { it.config.contains(SemanticsActions.ScrollBy) }.toList()[wheel]
            val rows = list.children.filter { it.layoutInfo.isPlaced }
            val band = rows.minBy { abs(it.boundsInRoot.center.y - list.boundsInRoot.center.y) }
            if (FormScreens.text(band) == label) return
            // The row shown with that label is drawn up to the band, else the lowest row shown; a little past the
            // band's top edge, as the wheel snaps back to the row at its top.
            val at = band.boundsInRoot
            val to = (rows.firstOrNull { FormScreens.text(it) == label && it.boundsInRoot.top > at.top } ?: rows.last()).boundsInRoot
            val view = dialog(task, "date-slider").requireView().findViewById<View>(ReportScreens.id("composeContainer"))
            val y = at.center.y - (to.center.y - at.top) - ViewConfiguration.get(view.context).scaledTouchSlop
            val down = SystemClock.uptimeMillis()
            // Held still before it is let go, so the wheel does not fling on.
            for ((action, toY) in listOf(MotionEvent.ACTION_DOWN to at.center.y, MotionEvent.ACTION_MOVE to y, MotionEvent.ACTION_UP to y)) {
                view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at.center.x, toY, 0))
                repeat(20) { StartHarness.settle(Duration.ZERO) }
            }
        }
    }

    private fun string(name: String): String {
        val app = ApplicationProvider.getApplicationContext<Application>()
        return app.getString(app.resources.getIdentifier(name, "string", app.packageName))
    }

    /** The Compose nodes of the dialog shown under [tag]. */
    private fun nodes(activity: Activity, tag: String) =
        ReportScreens.roots(dialog(activity, tag).requireDialog().window!!.decorView).flatMap { ReportScreens.all(it) }

    /** Clicks the last node that takes clicks in the dialog shown under [tag] (its send or save button). */
    private fun tapLast(activity: Activity, tag: String) {
        nodes(activity, tag).filter { it.config.contains(SemanticsActions.OnClick) }.last()
            .config[SemanticsActions.OnClick].action!!.invoke()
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
