package com.eldavel

import android.app.Activity
import android.app.Application
import android.view.ViewGroup
import android.widget.EditText
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.eldavel.FormScreens.fill
import com.eldavel.FormScreens.send
import com.eldavel.FormScreens.tap
import com.eldavel.ReportScreens.touch
import com.eldavel.ReportScreens.click
import com.eldavel.ReportScreens.get
import com.eldavel.ReportScreens.id
import com.eldavel.ReportScreens.next
import com.eldavel.ReportScreens.open
import com.eldavel.ReportScreens.pick
import com.eldavel.ReportScreens.row
import com.eldavel.ReportScreens.screen
import com.eldavel.ReportScreens.section
import com.eldavel.ReportScreens.settle
import com.eldavel.ReportScreens.stored
import com.eldavel.ReportScreens.takePhoto
import com.eldavel.ReportScreens.texts
import com.eldavel.entity.DetailInstruction
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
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
import java.text.SimpleDateFormat
import java.util.Date

/**
 * A work program is created on its form and route form, shown from the Program tab and given a
 * note; an instruction is answered and sent, and its month bulk-deleted; through the app's own screens
 * against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProgramJobsTest {

    @Before
    fun signedIn() = ReportScreens.signedInOnSite("123000071")

    @Test
    fun programIsCreatedShownAndNoted() {
        send("company", """{"company_name":"Bridge Co"}""")
        send("company", """{"company_name":"Road Crew Co"}""")
        val main = open(screen("com.eldavel.ui.MainActivity"))
        programTab(main)
        // The add button follows the server's add_program flag, which the tab keeps for its next showing.
        programTab(main)
        tap("Program list")
        val create = open(shadowOf(main).nextStartedActivity)
        tap("Gra")    // the category grid shows the first three letters of "Grass cutting"
        tap(string("contractor"))
        assertTrue(pick(create, "company-fragment", "routeRecyclerView", "Road Crew Co") > 0)
        tap("FT01 River Road")
        tap(string("selected_routes_format").format(1))
        tap(string("button_continue").uppercase())
        val form = open(shadowOf(create).nextStartedActivity)
        click(form.window.decorView) { it.config.contains(SemanticsProperties.ToggleableState) }    // the route's cycle, twice a month
        tap(texts(form).dropWhile { !it.startsWith("+ ") }[1])
        tap(string("program_submit"))
        tap(string("program_submit"), last = true)
        assertTrue(form.isFinishing && create.isFinishing)

        val back = open(screen("com.eldavel.ui.MainActivity"))   // Main again (the tab refreshes when Main resumes, which no screen here does)
        programTab(back)
        // The status pill narrows the tab: the new program is not among the accepted ones, and is among the new.
        for ((pill, status) in listOf(string("any_status") to "Accepted", "Accepted" to "New")) {
            touch(back.window.decorView) { FormScreens.text(it) == pill }
            pick(back, string("status") + "-filter", "stateRecyclerView", status)
            assertEquals(status == "New", texts(back).contains("Road Crew Co"))
        }
        tap("FT01 River Road")
        val detail = open(shadowOf(back).nextStartedActivity)
        tap(string("txt_edit"))
        pick(detail, "bottom-sheet-edit", "stateRecyclerView", 1)
        fill(0, "Start from the bridge")
        tap(string("save"))
        val id = detail.intent.getIntExtra("extra-report-id", 0)
        val program = get("instruction?id=$id").getAsJsonObject("data")
        assertEquals("Start from the bridge", program.get("notes").asString)
        assertEquals(2, program.get("total_require_report").asInt)
        assertTrue(texts(detail).contains("Start from the bridge"))

        tap("Search program")    // the Program tab's search sheet, whose last row is the contractor added last
        val terms = ReportScreens.list(back, "suggestion-fragment", "suggestion_recycler_view")
        pick(back, "suggestion-fragment", "suggestion_recycler_view", terms.adapter!!.itemCount - 1)
        val search = next(back)
        assertEquals("Road Crew Co", program.get("company_name").asString)
        assertTrue(texts(search).toString(), texts(search).contains("FT01 River Road"))    // the contractor's program
    }

    @Test
    fun instructionIsAnsweredSentAndItsMonthDeleted() {
        val task = instructionTask()
        section(task, R.string.label_report_evidence_photo)
        click(next(task), "viewReportButton")
        takePhoto(started("InstructionImageActivity"), "add_image")
        section(task, R.string.label_report_contractor)
        pick(task, "brand-fragment", "routeRecyclerView", 0)
        val rows = quantityMarkers(task, "30")
        // Markers at 0, 25 and 30 m; the last one's width makes the quantity filled.
        row(rows.findViewById(id("quantityRecyclerView")), 2).let { touch(it.findViewById(id("quantityContainer")), it) }
        sheet(rows, "quantity-item-bs").findViewById<EditText>(id("widthEditText")).setText("2")
        touch(sheet(rows, "quantity-item-bs").findViewById(id("saveButton")))
        section(task, R.string.label_report_month)
        repeat(2) {    // today, as the first and the last day
            val days = sheet(task, "date-dialog").findViewById<ViewGroup>(id("calendarView")).getChildAt(1) as ViewGroup
            touch((0 until days.childCount).map { days.getChildAt(it) }.first { it.hasOnClickListeners() })
        }
        touch(sheet(task, "date-dialog").findViewById(id("saveButton")))
        click(task, "saveButton")
        click(started("ReportWarningActivity"), "uploadButton")
        click(started("SubmitReportActivity"), "uploadButton")
        val id = started("SuccessSubmitInstructionActivity").intent.getIntExtra("extra-report-id", 0)
        val answer = get("instruction?id=$id").getAsJsonObject("data")
        assertEquals(1, answer.getAsJsonArray("photos").size())
        assertEquals(30, answer.get("total_length").asInt)
        // Accepted from the answer as the detail reads it; Main then opens, its home and Program tab naming the contractor.
        val accept = open(screen("com.eldavel.ui.AcceptInstructionActivity").putExtra("extra-instruction", Gson().fromJson(answer, DetailInstruction::class.java)))
        click(accept, "uploadButton")
        assertEquals(1, get("instruction?id=$id").getAsJsonObject("data").get("status").asInt)
        val home = next(accept)
        assertTrue(texts(home).contains(string("view_all")))    // the home's work-program card
        programTab(home)
        assertTrue(texts(home).contains("Rail Co"))

        val delete = open(screen("com.eldavel.ui.ProgramBulkDeleteActivity"))
        tap(string("common_unspecified"))    // the company button, unspecified until one is picked
        pick(delete, "company-fragment", "routeRecyclerView", 0)
        tap("Guardrail works")
        assertTrue(texts(delete).windowed(2).contains(listOf(SimpleDateFormat("MMM").format(Date()), SimpleDateFormat("yyyy").format(Date()))))   // a month cell: month, year
        tap(SimpleDateFormat("MMM").format(Date()))
        tap(string("program_bulk_delete_text"), last = true)
        tap(string("confirm"))
        assertTrue(delete.isFinishing)
        assertEquals(404, get("instruction?id=$id").get("code").asInt)
    }

    /** A decimal length, which the quantity form takes, gives the quantity step its markers (0, 25 and 30 m). */
    @Test
    fun aDecimalQuantityLengthGivesItsMarkers() {
        val rows = quantityMarkers(instructionTask(), "30.5")
        assertEquals(3, rows.findViewById<RecyclerView>(id("quantityRecyclerView")).adapter!!.itemCount)
    }

    /** Plans category 5 on one route section from the Program tab and returns its task screen. */
    private fun instructionTask(): Activity {
        send("company", """{"company_name":"Rail Co"}""")
        val main = open(screen("com.eldavel.ui.MainActivity"))
        stored("location")    // the places the route sheets read, which the home tab's sync stores while it shows
        programTab(main)
        programTab(main)
        tap("Program list")
        val create = next(main)
        tap("Gua")    // category 5 plans one route section, answered at once as an instruction
        tap(string("title_form_route"))
        pick(create, "bottom-sheet-state", "stateRecyclerView", 0)
        pick(create, "bottom-sheet-district", "stateRecyclerView", 0)
        pick(create, "brand-fragment", "route_recyclerView", 0)
        fill(0, "2")
        tap(string("confirm_selection").uppercase())
        tap(string("button_continue").uppercase())
        return next(create)
    }

    /** Fills the task's quantity step (first procedure and direction, the given length) and returns its marker list. */
    private fun quantityMarkers(task: Activity, length: String): Activity {
        section(task, R.string.label_report_list_quantity)
        val quantity = next(task)
        tap(string("label_work_procedure"))
        pick(quantity, "bottom-sheet-work-procedure", "stateRecyclerView", 0)
        tap(string("label_program_quantity_direction"))
        pick(quantity, "bottom-sheet-direction", "stateRecyclerView", 0)
        fill(0, length)
        tap(string("label_next").uppercase())
        return started("QuantityDetailActivity")
    }

    private fun sheet(activity: Activity, tag: String) =
        (activity as FragmentActivity).supportFragmentManager.findFragmentByTag(tag)!!.requireView()

    /**
     * Opens the next screen of class [name] started, passing over others: the finished CreateProgram form, which Robolectric does not
     * destroy, still observes its draft and opens the task again on each change.
     */
    private fun started(name: String): Activity =
        open(generateSequence { shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity }
            .first { it.component!!.className.endsWith(name) })

    private fun programTab(main: Activity) {
        val nav = main.findViewById<BottomNavigationView>(id("bottomNavigation"))
        nav.selectedItemId = id("nav_home")
        settle()
        nav.selectedItemId = id("nav_program")
        settle()
    }

    private fun string(name: String): String {
        val app = ApplicationProvider.getApplicationContext<Application>()
        return app.getString(app.resources.getIdentifier(name, "string", app.packageName))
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
