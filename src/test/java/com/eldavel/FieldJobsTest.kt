package com.eldavel

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Parcelable
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import com.eldavel.FormScreens.viewTexts
import com.eldavel.ReportScreens.click
import com.eldavel.ReportScreens.get
import com.eldavel.ReportScreens.next
import com.eldavel.ReportScreens.open
import com.eldavel.ReportScreens.pick
import com.eldavel.ReportScreens.screen
import com.eldavel.ReportScreens.settle
import com.eldavel.ReportScreens.texts
import java.io.File
import java.util.Calendar
import java.time.Duration
import com.google.android.material.appbar.AppBarLayout
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities

/** A road inspection is created and submitted through the app's screens, and opened from the success screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FieldJobsTest {

    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun signedInAndOnline() {
        ReportScreens.signedInOnSite("123000051")
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
    }

    @Test
    fun inspectionIsCreatedAndSubmitted() {
        val task = createInspection(1, 0)
        assertEquals("com.eldavel.ui.InspectionReportTaskActivity", task.component!!.className)
        // Two measures of the pothole, Left 3.5 m and Right 1.2 m, added through its quantity list's form.
        val hub = open(task)
        ReportScreens.section(hub, R.string.complete_quantity_form)
        val quantities = next(hub)
        for ((side, size) in listOf(0 to "3.5", 1 to "1.2")) {
            click(quantities, "add_quantity")
            val form = next(quantities)
            FormScreens.tap(form.getString(R.string.select_direction))
            pick(form, "direction-dialog", "stateRecyclerView", side)
            FormScreens.fill(0, size)
            FormScreens.tap(form.getString(R.string.previous).uppercase())
        }
        val (button, area) = listOf("add_quantity", "quantity_recycler_view").map { Rect().also { r -> quantities.findViewById<View>(ReportScreens.id(it)).getGlobalVisibleRect(r) } }
        assertTrue("$button, $area", area.contains(button) && button.top > area.centerY() && button.left > area.centerX())    // the add button floats at the list's bottom end

        val submit = open(screen("com.eldavel.ui.SubmitReportActivity").putExtra("extra-report", field(hub, "report") as Parcelable))
        click(submit, "uploadButton")
        val success = next(submit)
        assertEquals("com.eldavel.ui.SuccessSubmitReportActivity", success.javaClass.name)
        val inspection = get("search/inspection_v2").getAsJsonArray("data").single().asJsonObject
        assertEquals(101, inspection.get("category_id").asInt)
        assertEquals("2.5", inspection.get("section_end").asString)

        // The success screen's view button opens the submitted inspection.
        click(success, "viewReportButton")
        val detail = next(success)
        assertEquals("com.eldavel.ui.DetailInspectionActivity", detail.javaClass.name)
        val rows = detail.findViewById<View>(ReportScreens.id("base_detail_recycler_view"))
        val shown = viewTexts(rows) + viewTexts(rows.apply { scrollBy(0, height / 2) })   // and the rows below the fold
        assertTrue(shown.toString(), shown.containsAll(listOf("Pothole", "FT01 River Road", "2.5", "Left", "3.5 meter", "Right", "1.2 meter")) && shown.none { "%" in it })

        // Its owner's edit sheet offers InspectionActionForm, with the remarks the detail answers.
        detail.findViewById<AppBarLayout>(ReportScreens.id("base_app_bar")).setExpanded(false, false)   // scrolled up: the collapsed bar shows the edit button
        ReportScreens.settle()
        click(detail, "base_edit_report")
        pick(detail, "bottom-sheet-edit", "stateRecyclerView", 2)   // details, location, action
        val action = next(detail)
        FormScreens.tap(action.getString(R.string.remark))
        pick(action, "remark-list", "stateRecyclerView", 0)
        assertTrue(texts(action).contains("Repaired"))
        // The action's day is picked (today, the picker's newest allowed) and the action submitted: the backend keeps both.
        FormScreens.tap(action.getString(R.string.inspection_action_date))
        FormScreens.tap { FormScreens.text(it)?.contains(", ${java.time.LocalDate.now().dayOfMonth} ") == true }
        FormScreens.tap(action.getString(R.string.select_date))
        FormScreens.tap(action.getString(R.string.submit).uppercase())
        assertTrue(action.isFinishing)
        val acted = get("search/inspection_v2").getAsJsonArray("data").single().asJsonObject
        assertEquals("Repaired", acted.get("remark").asString)
        assertEquals(java.time.LocalDate.now().toString(), acted.get("action_date").asString)
        val months = listOf(0, -1).map { Calendar.getInstance().apply { add(Calendar.MONTH, it) } }
        for (route in 1..2) FormScreens.send("inspection", """{"local_id":"ir-$route","category_id":101,"route_id":$route,"section":"L$route","created_at":${months[1].timeInMillis}}""")
        FormScreens.photo("inspection/photo", inspection.get("local_id").asString)   // this month's card shows a photo, last month's none
        val list = open(screen("com.eldavel.ui.InspectionReportActivity"))   // its card, under its district, opens its detail
        click(list.window.decorView) { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == inspection.get("district_name").asString } == true }
        assertEquals(inspection.get("inspection_id").asInt, shadowOf(list).nextStartedActivity.getIntExtra("extra-inspection-id", 0))
        // The month chips mark (in white) the month the list shows, this one; a tap on last month's marks it and lists its
        // two inspections (on routes 1 and 2) in cards with no photo, and the route chip's pick narrows them to its route's.
        val (now, last) = months.map(ReportScreens::monthLabel)
        fun marked() = ReportScreens.monthChips(list).filterValues { it == Color.WHITE }.keys
        assertEquals(listOf(last, now), ReportScreens.monthChips(list).keys.toList())   // oldest first: the row keeps the newest in view
        assertEquals(setOf(now), marked())
        ReportScreens.tapMonth(list, last)
        assertEquals(setOf(last), marked())
        fun cards() = texts(list).filter { it.endsWith(" - L1") || it.endsWith(" - L2") }
        assertEquals(listOf("FT01 River Road - L1", "FT02 Hill Road - L2"), cards().sorted())
        assertTrue(texts(list).contains(list.getString(R.string.all_status)))
        ReportScreens.touch(list.window.decorView) { FormScreens.text(it) == list.getString(R.string.all_road) }
        pick(list, "route", "stateRecyclerView", "FT02 Hill Road")
        assertEquals(listOf("FT02 Hill Road - L2"), cards())

        // The inspection search of a district: its sheet's status pick (Open) narrows the list to the inspection
        // with no action, the one acted on left out.
        val repaired = FormScreens.send("inspection", """{"local_id":"is-1","category_id":101,"route_id":4,"section":"7.5"}""").get("inspection_id").asInt
        FormScreens.send("inspection/modify", """{"id":$repaired,"type":"action","remark":"Repaired"}""")
        FormScreens.send("inspection", """{"local_id":"is-2","category_id":101,"route_id":4,"section":"9.5"}""")
        val search = open(screen("com.eldavel.ui.DailyReportSearchActivity").putExtra("extra-report-mode", 6)
            .putExtra("extra-search-term-type", "district").putExtra("extra-search-term-item", com.eldavel.entity.TermItem(3, "Harbour District")))
        val results = search.findViewById<androidx.recyclerview.widget.RecyclerView>(ReportScreens.id("reportRecyclerView"))
        assertEquals(2, results.adapter!!.itemCount)
        click(search, "filterButton")
        val sheet = ReportScreens.dialog(search, "filter-fragment").requireDialog().window!!.decorView
        ReportScreens.touch(sheet) { FormScreens.text(it) == "Open" }
        ReportScreens.touch(sheet) { FormScreens.text(it) == search.getString(R.string.see_x_result, 1) }
        assertEquals(1, results.adapter!!.itemCount)
        assertTrue(viewTexts(results).let { t -> t.any { "9.5" in it } && t.none { "7.5" in it } })
    }

    @Test
    fun villageRoadFormOpensItsScoreSheet() {
        val task = open(createInspection(6, 2))
        ReportScreens.taskRow(ReportScreens.row(task.findViewById(ReportScreens.id("menuRecyclerView")), 3))
        val form = open(shadowOf(task).nextStartedActivity)
        assertEquals("com.eldavel.ui.VillageRoadQuantityFormActivity", form.javaClass.name)
        tap(form, R.string.label_assessment_score)
        assertTrue(texts(open(shadowOf(form).nextStartedActivity)).contains("Potholes"))
        // Submitted, it is named from the inspection categories (not as the daily reports' category 2).
        click(open(screen("com.eldavel.ui.SubmitReportActivity").putExtra("extra-report", task.intent.getParcelableExtra<Parcelable>("extra-inspection-report"))), "uploadButton")
        assertEquals("Village road condition", get("search/inspection_v2").getAsJsonArray("data").first().asJsonObject.get("category_name").asString)
    }

    @Test
    fun detectionScreenDownloadsItsModelAndOpens() {
        val create = createScreen()
        // The camera offer: the top bar's right-hand button.
        val camera = ReportScreens.roots(create.window.decorView).flatMap { ReportScreens.all(it) }
            .filter { it.config.contains(SemanticsActions.OnClick) }.minWith(compareBy({ it.boundsInRoot.top }, { -it.boundsInRoot.left }))
        click(create.window.decorView) { it.id == camera.id }
        val detection = open(shadowOf(create).nextStartedActivity)
        assertEquals("com.eldavel.ui.ObjectDetectionActivity", detection.javaClass.name)
        assertTrue(File(detection.getExternalFilesDir("model"), "defects.tflite").exists())
        assertNotNull(field(field(detection, "analyzer")!!, "detector"))
        // It stays open past the camera's wait for a preview surface, which the host never gives (5 s).
        StartHarness.settle(Duration.ofSeconds(6))
        assertFalse(detection.isFinishing)
    }

    private fun field(owner: Any, name: String): Any? = owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner)

    /** CreateInspection, opened a second time: the first visit loads the locations and stores the inspection categories and app config, as the home screen's sync does. */
    private fun createScreen(): Activity {
        open(screen("com.eldavel.ui.CreateInspectionActivity")).also { ReportScreens.stored("location", "inspection-category") }.finish()
        return open(screen("com.eldavel.ui.CreateInspectionActivity"))
    }

    /**
     * Fills CreateInspection with category row [category] and route row [route] of the first district, and saves; the task
     * screen's intent. The start is typed in range mode, which has no end yet, and single mode is chosen again, so the start
     * alone is checked anew.
     */
    private fun createInspection(category: Int, route: Int): Intent {
        val create = createScreen()
        tap(create, R.string.inspection_category)
        pick(create, "bottom-sheet-inspection-category", "categoryRecyclerView", category)
        pick(create, "bottom-sheet-state", "stateRecyclerView", 0)
        pick(create, "bottom-sheet-district", "stateRecyclerView", 0)
        pick(create, "brand-fragment", "route_recyclerView", route)
        tap(create, R.string.range_section_road)
        ReportScreens.roots(create.window.decorView).flatMap { ReportScreens.all(it) }.first { it.config.contains(SemanticsActions.SetText) }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("2.5"))
        settle()
        tap(create, R.string.single_section_road)
        tap(create, R.string.save)
        return shadowOf(create).nextStartedActivity
    }

    private fun tap(activity: Activity, label: Int) = click(activity.window.decorView) { node ->
        node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == app.getString(label) } == true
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
