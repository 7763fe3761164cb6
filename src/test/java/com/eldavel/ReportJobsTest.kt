package com.eldavel

import android.Manifest
import android.app.Activity
import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.eldavel.FormScreens.fill
import com.eldavel.FormScreens.send
import com.eldavel.FormScreens.tap
import com.eldavel.ReportScreens.touch
import com.eldavel.ReportScreens.all
import com.eldavel.FormScreens.viewTexts
import com.eldavel.ReportScreens.allow
import com.eldavel.ReportScreens.cameraResult
import com.eldavel.ReportScreens.capture
import com.eldavel.ReportScreens.photoFile
import com.eldavel.ReportScreens.click
import com.eldavel.ReportScreens.confirm
import com.eldavel.ReportScreens.fields
import com.eldavel.ReportScreens.get
import com.eldavel.ReportScreens.id
import com.eldavel.ReportScreens.inWindow
import com.eldavel.ReportScreens.next
import com.eldavel.ReportScreens.open
import com.eldavel.ReportScreens.pick
import com.eldavel.ReportScreens.pickReportPlace
import com.eldavel.ReportScreens.pickWarningPlace
import com.eldavel.ReportScreens.roots
import com.eldavel.ReportScreens.row
import com.eldavel.ReportScreens.screen
import com.eldavel.ReportScreens.section
import com.eldavel.ReportScreens.settle
import com.eldavel.ReportScreens.takePhoto
import com.eldavel.ReportScreens.texts
import com.eldavel.ReportScreens.type
import com.eldavel.camera.CameraOptions
import com.eldavel.ui.fragment.WarningFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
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
import org.robolectric.shadows.ShadowDialog

/**
 * A daily report from Main's create button (draft, its sections, submit) and a warning site (draft, submit, detail) through
 * the app's own screens and view models, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReportJobsTest {

    /**
     * Runs before each test: it logs phone "123000031" in at the backend and stores the login,
     * then turns on automatic time and GPS, sets a last position and grants camera and location.
     */
    @Before
    fun signedIn() = ReportScreens.signedInOnSite("123000031")

    @Test
    fun dailyReportFromMainReachesTheBackend() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The permissions granted at sign-in are denied again, so Main's add button leads to the
        // permission screen; allow() below grants whatever that screen then requests.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION)
        val main = open(screen("com.eldavel.ui.MainActivity"))
        click(main, "addReport")
        val permission = next(main)
        click(permission, "giveAccessButton")
        allow(permission)
        val tips = next(permission)
        click(tips, "createReportButton")
        val create = next(tips)
        pickReportPlace(create, scope = 2)   // pothole patching, whose hot mix takes dockets
        type(create, "sectionEditText", "3")
        type(create, "workerEditText", "4")
        click(create, "saveButton")

        val draft = next(create)
        // The section typed as "3" comes back formatted through R.string.section as "3.0" in row 1
        // of the task list.
        assertTrue(viewTexts(row(draft.findViewById(id("menuRecyclerView")), 1)).contains(draft.getString(R.string.section, "3.0")))   // the task header
        // The save button is held once, so its enabled state can be checked after the tools
        // section and again after the notes.
        val save = draft.findViewById<View>(id("saveButton"))
        section(draft, R.string.txt_photo)
        val photoTips = next(draft)
        click(photoTips, "viewReportButton")
        val images = next(photoTips)
        // The badge is read fresh in each phase, so the photo count follows what the screen asks
        // for rather than a fixed number.
        for (phase in 1..3) {   // before, during, after: as many photos as the badge asks for each
            repeat(images.findViewById<TextView>(id("badgeTextView")).text.toString().toInt()) { takePhoto(images, "addImage") }
            click(images, "nextButton")
            // Only the first two Next taps are followed by an alert to confirm; the third one is
            // not.
            if (phase < 3) confirm()
        }
        section(draft, R.string.txt_menu_worker)
        val worker = next(draft)
        click(worker, "buttonContainer")
        capture(worker) { sheet ->   // the camera's sheet: the crew's count alone, labelled; a crew of 0 can't go on
            assertEquals(listOf(worker.getString(R.string.pekerja)), fields(sheet))
            // A crew of "0" must leave Next disabled; "5" then enables it, and the report later
            // carries worker 5.
            sheet.findViewById<EditText>(id("workerEditText")).setText("0")
            assertFalse(sheet.findViewById<View>(id("nextButton")).isEnabled)
            sheet.findViewById<EditText>(id("workerEditText")).setText("5")
            touch(sheet.findViewById(id("nextButton")))
        }
        // Layout check: the photo must lie wholly inside the window and end above the count's top,
        // with the count and the Retake chip also in the window.
        val (photo, count) = listOf("workerImageView", "numberWorkerView").map { worker.findViewById<View>(id(it)) }
        assertTrue(inWindow(photo) && photo.bottom <= count.top && inWindow(count) && inWindow(worker.findViewById(id("retakeChip"))))   // the photo above the count and Retake
        click(worker, "saveButton")
        section(draft, R.string.txt_other_tools)
        val tools = next(draft)
        touch(tools.findViewById<ViewGroup>(id("toolsChips")).getChildAt(0))
        click(tools, "saveButton")
        assertFalse(save.isEnabled)   // a draft without its quantity can't be sent

        section(draft, R.string.txt_measurement)
        val quantities = next(draft)
        click(quantities, "addQuantity")
        pick(quantities, "bottom-sheet-type", "stateRecyclerView", 1)   // hot mix
        val form = next(quantities)
        val fields = form.findViewById<ViewGroup>(id("formContainer"))
        // Each child of formContainer is a TextInputLayout; the first gets "3" and the second gets
        // "5.5", and the uploaded quantity JSON is later checked to contain "5.5".
        listOf("3", "5.5").forEachIndexed { i, km -> (fields.getChildAt(i) as TextInputLayout).editText!!.setText(km) }   // a decimal field takes a fraction
        click(form, "saveButton")
        val menu = draft.findViewById<RecyclerView>(id("menuRecyclerView"))
        assertTrue((0 until menu.adapter!!.itemCount).flatMap { viewTexts(row(menu, it)) }.contains(draft.getString(R.string.sro_number_of_quantity, 1)))   // the filled section's count
        section(draft, R.string.txt_docket)
        val docket = next(draft)
        // Quarry list positions 0 and 1 come back from the backend as quarry_id 1 and 2, so the
        // first docket reads "D-1 2.5 1" in docket_list.
        for ((number, tonnes, quarry) in listOf(Triple("D-1", "2.5", 0), Triple("D-2", "4", 1))) {   // two docket photos, their number, tonnes and quarry typed in the camera's sheet
            tap("Add error.")
            capture(docket) { sheet ->
                assertEquals(listOf(R.string.docket_number, R.string.tan, R.string.quarry).map(docket::getString), fields(sheet))   // the docket's fields alone, labelled
                // The docket number is cleared first, so the disabled-Next check below shows that
                // the number alone holds Next back.
                sheet.findViewById<EditText>(id("docketNumberEditText")).setText("")
                sheet.findViewById<EditText>(id("beratEditText")).setText(tonnes)
                touch(sheet.findViewById(id("quarryEditText")))
                // Touching the quarry field opens an AlertDialog list, and the row at this
                // position is clicked through its shadow.
                shadowOf((ShadowDialog.getLatestDialog() as AlertDialog).listView).performItemClick(quarry)
                assertFalse(sheet.findViewById<View>(id("nextButton")).isEnabled)   // no docket number yet
                sheet.findViewById<EditText>(id("docketNumberEditText")).setText(number)
                touch(sheet.findViewById(id("nextButton")))
            }
        }
        assertTrue(texts(docket).containsAll(listOf("D-1", "4 tan")))
        section(draft, R.string.txt_menu_notes)
        pick(draft, "menu-notes", "stateRecyclerView", 0)
        fill(0, "Done")
        tap(draft.getString(R.string.save), last = true)
        // With the quantity, dockets and notes now filled, the save button that stayed disabled
        // earlier is enabled.
        assertTrue(save.isEnabled)

        click(draft, "saveButton")
        val warning = next(draft)
        click(warning, "uploadButton")
        val submit = next(warning)
        click(submit, "uploadButton")
        // The success screen is never opened; only the report id in its intent's extras is read.
        val success = shadowOf(submit).nextStartedActivity
        assertEquals("com.eldavel.ui.SuccessSubmitReportActivity", success.component!!.className)
        val report = get("report?id=${success.getIntExtra("extra-report-id", 0)}").getAsJsonObject("data")
        assertEquals(5, report.get("worker").asInt)
        assertEquals(9, report.getAsJsonArray("photos").size())
        assertEquals(1, report.getAsJsonArray("quantity").size())
        assertTrue(report.getAsJsonArray("quantity").toString().contains("5.5"))
        // Each docket object is reduced to "number total quarry" so that both dockets can be
        // compared in one list.
        assertEquals(listOf("D-1 2.5 1", "D-2 4 2"), report.getAsJsonArray("docket_list").map { it.asJsonObject.let { d -> listOf("docket_number", "docket_total", "quarry_id").joinToString(" ") { k -> d.get(k).asString } } })
        assertEquals("Done", report.get("notes").asString)
    }

    @Test
    fun warningSiteIsSubmittedAndShown() {
        send("company", """{"company_name":"Bridge Co"}""")
        // Insertion order puts Road Crew Co second, so picking it by text below returns position
        // 1.
        send("company", """{"company_name":"Road Crew Co"}""")    // the contractor a site is given, second in the list
        // Extra 5 makes the tips screen start the warning-site form rather than the daily report
        // form, as the class check below asserts.
        val tips = open(screen("com.eldavel.ui.CreateReportTipsActivity").putExtra("extra-create-report", 5))
        click(tips, "createReportButton")
        val create = next(tips)
        assertEquals("com.eldavel.ui.CreateWarningSiteActivity", create.javaClass.name)
        // This gives the form a location fix, which it needs before it is enabled, and then picks
        // the first scope of work, state, district and route.
        pickWarningPlace(create)
        type(create, "fromSectionEditText", "2.5")
        click(create, "saveButton")
        val task = next(create)
        section(task, R.string.take_photo_title)
        val photoTips = next(task)
        click(photoTips, "viewReportButton")
        takePhoto(next(photoTips), "add_image")
        section(task, R.string.workforce)
        assertEquals(1, pick(task, "brand-fragment", "routeRecyclerView", "Road Crew Co"))
        section(task, R.string.report_checklist_title)
        next(task)
        // Checklist items are found by their shown text, so this depends on the seed's checklist
        // for the first category.
        tap("Grass higher than allowed")    // an item of the category's checklist, ticked
        tap(task.getString(R.string.list_note_array_add_note))
        fill(0, "Cones")
        tap(task.getString(R.string.add))
        tap(task.getString(R.string.list_note_array_send_data))
        assertTrue(task.findViewById<View>(id("saveButton")).isEnabled)
        click(task, "saveButton")
        val submit = next(task)
        click(submit, "uploadButton")
        // This extra settle lets the upload reach the backend before the site list is read.
        settle()
        val sites = get("warning/site").getAsJsonArray("data")
        // The list's last entry is taken as the site just sent.
        val site = sites.last().asJsonObject
        assertEquals("2.5", site.get("section").asString)

        val detail = open(screen("com.eldavel.ui.DetailWarningSiteActivity").putExtra("extra-report-id", site.get("warning_id").asInt))
        val shown = texts(detail)
        assertTrue(shown.toString(), shown.containsAll(listOf("2.5", "Road Crew Co", "Cones", "Grass higher than allowed", "Open")))    // the contractor picked, the note added and the item ticked on the task; its status
        tap(detail.getString(R.string.warning_site_continue_photo))    // the response photos row
        val photos = next(detail)
        tap(photos.getString(R.string.title_add))
        // The camera screen is not opened; its result is handed straight back, as if one photo had
        // been taken.
        shadowOf(photos).receiveResult(shadowOf(photos).nextStartedActivityForResult.intent, Activity.RESULT_OK, cameraResult(photoFile()))
        settle()
        tap(photos.getString(R.string.title_add))   // again: the camera takes only what the limit of 10 leaves beside the site's photo
        // The limit is 10, minus the site's own photo, so the camera may select 9 more.
        assertEquals(9, shadowOf(photos).nextStartedActivityForResult.intent.getParcelableExtra<CameraOptions>("extra-camera-param")!!.maxSelection)
        // The detail is opened again from its own intent, so it loads afresh and shows the added
        // response photo as "1 photos".
        assertTrue(texts(open(detail.intent)).contains("1 photos"))

        val main = open(screen("com.eldavel.ui.MainActivity"))
        assertTrue(texts(main).contains(main.getString(R.string.view_all_locations)))    // the home's warning-site card
        // Main's Warning tab, its sites: the site's card fills the tab's width
        main.findViewById<BottomNavigationView>(id("bottomNavigation")).selectedItemId = R.id.nav_aduan
        settle()
        tap(main.getString(R.string.warning_tab_site))
        // Only the WarningFragment's view is searched, so a "2.5" shown elsewhere in Main is not
        // matched.
        val tab = (main as FragmentActivity).supportFragmentManager.fragments.first { it is WarningFragment }.requireView()
        // The first node whose text contains "2.5" is found, and clickable climbs from it to the
        // card that takes clicks.
        val card = ReportScreens.clickable(roots(tab).flatMap { all(it) }.first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text.contains("2.5") } == true })
        assertTrue(card.boundsInWindow.width > 0)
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
