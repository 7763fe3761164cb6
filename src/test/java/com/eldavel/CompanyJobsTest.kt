/*
 * Robolectric tests that drive the app's screens end to end against a backend started once for the
 * class. Each test starts signed in, seeds data with send, opens activities through screen and
 * open, and drives them with the FormScreens and ReportScreens helpers. tap and fill work on text
 * and fields, click, type and touch on views, and pick on rows of dialog fragments found by tag.
 * Results are checked on screen and also by reading stored data back with get. Compose controls
 * without text are reached through their semantics OnClick actions, chosen by position.
 */
package com.eldavel

import android.app.Activity
import android.app.DatePickerDialog
import android.app.SearchManager
import android.content.Intent
import android.content.DialogInterface
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.eldavel.FormScreens.fill
import com.eldavel.FormScreens.send
import com.eldavel.FormScreens.tap
import com.eldavel.FormScreens.viewTexts
import com.eldavel.ReportScreens.touch
import com.eldavel.ReportScreens.all
import com.eldavel.ReportScreens.click
import com.eldavel.ReportScreens.get
import com.eldavel.ReportScreens.id
import com.eldavel.ReportScreens.next
import com.eldavel.ReportScreens.open
import com.eldavel.ReportScreens.pick
import com.eldavel.ReportScreens.roots
import com.eldavel.ReportScreens.row
import com.eldavel.ReportScreens.screen
import com.eldavel.ReportScreens.settle
import com.eldavel.ReportScreens.takePhoto
import com.eldavel.ReportScreens.texts
import com.eldavel.ReportScreens.type
import java.util.Calendar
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * A toolbox meeting created and shown, and a vehicle added to a company and listed (with a company's
 * address, package pages and search),
 * through the app's own screens, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CompanyJobsTest {

    /**
     * Runs before each test, so every test starts from ReportScreens.signedInOnSite with the same
     * number.
     */
    @Before
    fun signedInOnline() {
        ReportScreens.signedInOnSite("123000042")
    }

    @Test
    @Config(qualifiers = "h1600dp")   // Main's whole card grid on screen
    fun toolboxMeetingIsCreatedAndShown() {
        // The name set here is the worker name that the detail check later expects to read as
        // "Crew Lead".
        send("user/edit_personal", """{"firstname":"Crew","lastname":"Lead"}""")   // the form's first worker
        val main = open(screen("com.eldavel.ui.MainActivity"))
        tap(main.getString(R.string.menu_toolbox_inspection))
        val list = next(main)
        // The button is found by its index among the clickable semantics nodes, so any clickable
        // node added earlier on this screen changes which action gets invoked.
        roots(list.window.decorView).flatMap { all(it) }.filter { it.config.contains(SemanticsActions.OnClick) }.toList()[1]   // the bar's add button
            .config[SemanticsActions.OnClick].action!!.invoke()
        val create = next(list)
        // fill takes fields by index on the current screen: 0 is the title and 1 the company name,
        // which is checked again in the stored record.
        fill(0, "Night shift briefing")
        fill(1, "Road Crew Co")
        tap(create.getString(R.string.order_branch_label))
        // Index 0 picks the first row from the branch dialog, then from the worker dialog.
        pick(create, "branch-dialog", "stateRecyclerView", 0)
        pick(create, "worker-dialog", "stateRecyclerView", 0)
        tap(create.getString(R.string.time_label))
        tap("button_positive")   // the clock dialog's OK
        tap(create.getString(R.string.save).uppercase())
        // Saving starts the detail screen; the started intent is taken from the shadow and opened,
        // and it carries the new meeting's id under extra-toolbox-id.
        val detail = open(shadowOf(create).nextStartedActivity)
        assertEquals("com.eldavel.ui.ToolboxDetailActivity", detail.javaClass.name)
        assertTrue(texts(detail).containsAll(listOf("Night shift briefing", "Crew Lead")))
        // The id from that extra reads the meeting back, so the company name typed into field 1 is
        // checked against what the backend kept.
        val stored = get("toolbox?id=" + detail.intent.getIntExtra("extra-toolbox-id", 0)).getAsJsonObject("data")
        assertEquals("Road Crew Co", stored.get("company_name").asString)
        // The last clickable node opens the update menu; its item 3 deletes once the confirmation
        // is tapped.
        roots(detail.window.decorView).flatMap { all(it) }.last { it.config.contains(SemanticsActions.OnClick) }.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
        pick(detail, "update-menu", "stateRecyclerView", 3)   // delete
        tap(detail.getString(R.string.confirm))
        assertTrue(detail.isFinishing)
        // After the delete, reading the same id answers with code 404.
        assertEquals(404, get("toolbox?id=" + stored.get("id").asInt).get("code").asInt)

        // Opened with no month, the list holds every month's meetings and marks no month chip; a tap on last month's marks it and lists its meeting alone.
        val last = Calendar.getInstance().apply { add(Calendar.MONTH, -1) }
        // created_at, set a month back, files this meeting under last month's chip; the next
        // meeting has no created_at.
        send("toolbox", """{"title":"Culvert briefing","time":"08:00","branch_id":1,"created_at":${last.timeInMillis}}""")
        send("toolbox", """{"title":"Verge briefing","time":"08:00","branch_id":1}""")
        val meetings = open(screen("com.eldavel.ui.ToolboxActivity"))
        // A chip counts as marked when monthChips reports its colour as white.
        fun marked() = ReportScreens.monthChips(meetings).filterValues { it == Color.WHITE }.keys
        // Last month's chip must be present while no chip is marked.
        assertTrue(ReportScreens.monthChips(meetings).keys.contains(ReportScreens.monthLabel(last)) && marked().isEmpty())
        assertTrue(texts(meetings).containsAll(listOf("Culvert briefing", "Verge briefing")))
        ReportScreens.tapMonth(meetings, ReportScreens.monthLabel(last))
        assertEquals(setOf(ReportScreens.monthLabel(last)), marked())
        // Only texts ending in " briefing" are compared, so other labels on the screen don't
        // count.
        assertEquals(listOf("Culvert briefing"), texts(meetings).filter { it.endsWith(" briefing") })
    }

    @Test
    fun invitationAndActivityAreKeptAndShownOnTheDetail() {
        // date is in epoch milliseconds; the id from the response opens the detail screen.
        val tool = send("toolbox", """{"title":"Bridge briefing","date":1700000000000,"time":"08:00","branch_id":1}""").get("id").asInt
        val detail = open(screen("com.eldavel.ui.ToolboxDetailActivity").putExtra("extra-toolbox-id", tool))
        // The last two clickable nodes are destructured as share and then edit, so the check
        // depends on their order on screen.
        val (share, edit) = roots(detail.window.decorView).flatMap { all(it) }
            .filter { it.config.contains(SemanticsActions.OnClick) }.toList().takeLast(2)   // the bottom row
        share.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
        // Field 0 of the invitation form takes the number to invite.
        fill(0, "123456789")
        tap(detail.getString(R.string.send_invitation))
        edit.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
        pick(detail, "update-menu", "stateRecyclerView", 0)   // edit activity
        val form = open(shadowOf(detail).nextStartedActivity)
        // Tapping "Tool check" and then the activity button saves it; a freshly opened detail
        // screen then shows what was stored.
        tap("Tool check")
        tap(form.getString(R.string.activity))
        val shown = texts(open(screen("com.eldavel.ui.ToolboxDetailActivity").putExtra("extra-toolbox-id", tool)))
        assertTrue(shown.contains("Tool check"))
        // The count of 1 is checked after the single invitation sent above.
        assertTrue(shown.contains(detail.getString(R.string.attendee_count, 1)))
    }

    @Test
    fun vehicleIsAddedToCompanyAndListed() {
        // The company is created on the backend, and its id, passed as extra-company-id, scopes
        // the vehicle list.
        val company = send("company", """{"company_name":"Road Crew Co"}""").get("id").asInt
        val vehicles = screen("com.eldavel.ui.VehicleListActivity").putExtra("extra-company-id", company)
        val list = open(vehicles)
        click(list, "addVehicle")
        val form = open(shadowOf(list).nextStartedActivity)
        type(form, "typeEditText", "Lorry")
        type(form, "brandEditText", "Hino")
        type(form, "platEditText", "WXY 1234")
        // customEditText opens a date picker, and its positive button accepts the date shown.
        click(form, "customEditText")
        touch((ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        click(form, "saveButton")
        assertTrue(form.isFinishing)
        // Opening the list intent again shows the saved vehicle; the checks after the delete read
        // this same RecyclerView.
        val listed = open(vehicles).findViewById<RecyclerView>(id("vehicleRecyclerView"))
        assertTrue(viewTexts(listed).contains("WXY 1234"))
        val delete = row(listed, 0).findViewById<TextView>(id("deleteTextView"))
        assertEquals(list.getString(R.string.delete), delete.text)   // the row's word
        touch(delete)
        touch(ShadowDialog.getLatestDialog().findViewById(id("yes_button")))   // the confirmation dialog's okay
        // Once the dialog's yes button is touched, the plate is gone from the same list.
        assertFalse(viewTexts(listed).contains("WXY 1234"))
    }

    @Test
    fun companyIsCreatedListedAndGivenAnExpertAndAPackage() {
        open(screen("com.eldavel.ui.CreateInspectionActivity")).also { ReportScreens.stored("location", tables = listOf("Category")) }.finish()   // stores categories and places, as the home sync does
        val list = open(screen("com.eldavel.ui.CompanyListActivity"))
        click(list, "addCompanyButton")
        val create = open(shadowOf(list).nextStartedActivity)
        fill(0, "Kerb Builders")
        tap(create.getString(R.string.scope_of_work))
        tap("Grass cutting")
        tap("Save")
        tap(create.getString(R.string.title_district))
        // For each sheet view, a group's first child is touched and a plain view is touched
        // itself, so the first state and first district chips are chosen before save.
        for (view in listOf("stateChipGroup", "districtChipGroup", "saveButton")) sheetView(create, "district-bottom-sheet", view).let {
            touch(if (it is ViewGroup) it.getChildAt(0) else it) }
        tap(create.getString(R.string.title_route))
        (sheetView(create, "route-dialog-section", "selectAllCheckbox") as CheckBox).isChecked = true
        touch(sheetView(create, "route-dialog-section", "saveButton"))
        tap(create.getString(R.string.worker_in_charge))
        pick(create, "worker-dialog", "stateRecyclerView", 0)
        tap(create.getString(R.string.btn_create).uppercase())
        // The new company's id is read from the intent the create screen starts, under
        // extra-company.
        val company = shadowOf(create).nextStartedActivity.getIntExtra("extra-company", 0)
        assertTrue(viewTexts(open(screen("com.eldavel.ui.CompanyListActivity")).findViewById(id("companyRecyclerView"))).contains("Kerb Builders"))
        val view = open(screen("com.eldavel.ui.CompanyViewActivity").putExtra("extra-company", company))
        // edit opens the view's edit sheet, picks an item by index and returns the activity it
        // starts: 1 is company info, 3 the address and 5 the package page.
        fun edit(item: Int) = click(view, "editButton").let { pick(view, "bottom-sheet-edit", "stateRecyclerView", item); next(view) }
        edit(1)   // company info
        fill(0, "Kerb Makers"); fill(1, "RN-9")
        // Only the label text comes from create; tap itself is given no activity.
        tap(create.getString(R.string.save))
        // page returns the last URL loaded into a screen's webView.
        fun page(web: Activity) = shadowOf(web.findViewById<WebView>(id("webView"))).lastLoadedUrl
        val address = edit(3)   // address
        fill(2, "123456700"); fill(3, "Ali Osman"); fill(4, "1 Jalan Batu")
        tap(create.getString(R.string.save).uppercase())
        // Saving the address opens a preview screen that holds a WebView.
        val preview = next(address)
        assertTrue(page(preview).contains("api/company?company_id=$company&"))   // its preview, which loads as the WebView asks for it, with no header
        assertEquals(200, ReportScreens.load(preview.findViewById(id("webView"))).statusCode())
        val info = get("company?company_id=$company").getAsJsonObject("data")
        // The four values typed on the two edit forms are checked against the stored company.
        assertEquals(listOf("Kerb Makers", "RN-9", "1 Jalan Batu", "Ali Osman"),
            listOf("company_name", "registration_number", "address", "owner_name").map { info.get(it).asString })

        val expert = open(screen("com.eldavel.ui.CreateExpertActivity").putExtra("extra-company-id", company))
        fill(0, "123456789")
        tap(expert.getString(R.string.user_role))
        // Item 1 of the role sheet is chosen before the expert is added.
        pick(expert, "bottom-sheet-state", "stateRecyclerView", 1)
        // tap is told to take the last node that carries this label.
        tap(expert.getString(R.string.add_expert), last = true)
        // The search runs by the typed number, and the result row shows it with the +60 prefix.
        val experts = open(screen("com.eldavel.ui.SearchableExpertActivity").setAction(Intent.ACTION_SEARCH)
            .putExtra(SearchManager.QUERY, "123456789").putExtra("extra-company-id", company))
        assertTrue(viewTexts(experts.findViewById(id("companyViewRecyclerView"))).contains("+60123456789"))
        // The expert's sheet opens the edit form, which names the expert; the sheet then shows each row under its heading.
        fun sheet(members: Activity) = row(members.findViewById(id("companyViewRecyclerView")), 0)
            .let { touch(it.findViewById(id("companyContainer")), it); ReportScreens.dialog(members, "expert-dialog").requireView() }
        val members = open(screen("com.eldavel.ui.CompanyViewActivity").putExtra("extra-company", company))
        touch(sheet(members).findViewById(id("editButton")))
        val edit = next(members)
        fill(2, "Siti"); fill(3, "Aziz")   // after the phone and e-mail
        tap(edit.getString(R.string.update))
        val shown = sheet(open(screen("com.eldavel.ui.CompanyViewActivity").putExtra("extra-company", company)))
        // The headings must follow this order: name, role, company, email, phone, last login.
        val items = listOf("nameItem", "roleItem", "companyItem", "emailItem", "phoneItem", "loginItem").map { shown.findViewById<View>(id(it)) }
        assertEquals(listOf(R.string.label_name, R.string.user_role, R.string.company, R.string.email, R.string.phone, R.string.last_login).map { edit.getString(it) },
            items.map { it.findViewById<TextView>(id("titleTextView")).text.toString() })
        val name = items[0].findViewById<TextView>(id("subtitleTextView"))
        assertEquals(listOf("Siti Aziz", "+60123456789"), listOf(name, items[4].findViewById<TextView>(id("subtitleTextView"))).map { it.text.toString() })   // the phone as typed
        // A height above zero shows the name line is laid out, not only given text.
        assertTrue(name.height > 0)
        val packages = screen("com.eldavel.ui.PackageListActivity").putExtra("extra-company-id", company)
        val packageList = open(packages)
        click(packageList, "addPackage")
        val form = open(shadowOf(packageList).nextStartedActivity)
        type(form, "packageNumber", "PKG-7")
        type(form, "contractNumber", "C-77")
        // Scope and branch each open the category-bottom sheet and take its first row.
        for (field in listOf("scopeEditText", "branchEditText")) { click(form, field); pick(form, "category-bottom", "stateRecyclerView", 0) }
        click(form, "saveButton")
        assertTrue(viewTexts(open(packages).findViewById(id("packageRecyclerView"))).contains("PKG-7"))
        assertTrue(page(edit(5)).endsWith("api/company/package?company_id=$company"))   // the package page
        val search = open(screen("com.eldavel.ui.SearchableCompanyActivity"))
        // Each triple holds a chip index, a query and a text expected in the results. The third
        // triple searches by package number in lower case and expects to find the company.
        for ((chip, query, found) in listOf(Triple(0, "kerb", "Kerb Makers"), Triple(1, "123456789", "+60123456789"), Triple(2, "pkg-7", "Kerb Makers"))) {
            touch(search.findViewById<ViewGroup>(id("filterChipGroup")).getChildAt(chip))
            // setQuery with submit set to true runs the search, and settle lets the results arrive
            // before the check.
            search.findViewById<SearchView>(id("searchView")).setQuery(query, true); settle()
            assertTrue(viewTexts(search.findViewById(id("companyRecyclerView"))).contains(found))
        }
    }

    /**
     * Finds a view inside the dialog fragment shown under tag. A missing fragment fails the cast,
     * and a fragment with no view fails in requireView.
     */
    private fun sheetView(activity: Activity, tag: String, idName: String): View =
        ((activity as FragmentActivity).supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireView().findViewById(id(idName))

    @Test
    fun supervisorFlagWithoutACompanyShowsWhatCreatingNeeds() {
        // The save button waits for scope, district and route, so the form must offer them.
        val create = open(screen("com.eldavel.ui.CreateCompanyActivity").putExtra("extra-edit-supervisor-mode", true))
        // Each label is resolved from its string resource on the same activity, so the check
        // follows the current locale's text.
        assertTrue(texts(create).containsAll(listOf(R.string.scope_of_work, R.string.title_district, R.string.title_route).map { create.getString(it) }))
    }

    @Test
    fun companyClaimsAreReachedFromTheMonthlyReport() {
        // A report is seeded before the claim is posted for the current month and year.
        // Calendar.MONTH counts from 0, so the + 1 turns January's 0 into 1.
        FormScreens.report(1)
        val now = Calendar.getInstance()
        send("company/receipts", """{"company_id":0,"amount":"120.50","month":${now.get(Calendar.MONTH) + 1},"year":${now.get(Calendar.YEAR)},"category_id":1,"receipt":"receipt.jpg"}""")
        val monthly = open(screen("com.eldavel.ui.MonthlyReportActivity"))
        tap("R01")
        // The picked menu item is the last entry of the first monthly report's list, its index
        // computed from the backend as size minus 1.
        pick(monthly, "monthly-report-menu", "stateRecyclerView", get("report/monthly").getAsJsonArray("data")[0].asJsonObject.getAsJsonArray("list").size() - 1)
        val list = open(shadowOf(monthly).nextStartedActivity)
        val claims = list.findViewById<RecyclerView>(id("claimList"))
        assertTrue(viewTexts(claims).contains("RM 120.50"))
        // Touching the row's delete button and then the dialog's yes removes the claim from the
        // list.
        touch(row(claims, 0).findViewById(id("delete_button")))
        touch(ShadowDialog.getLatestDialog().findViewById(id("dcYesButton")))   // the delete dialog's okay
        assertFalse(viewTexts(claims).contains("RM 120.50"))
        click(list, "addReceipt")
        val claim = next(list)
        val save = claim.findViewById<View>(id("saveButton"))
        assertFalse(save.isEnabled)   // no amount, no receipt
        type(claim, "priceEditText", "75.25")
        assertFalse(save.isEnabled)   // no receipt yet
        takePhoto(claim, "buttonContainer")   // the receipt, by its photo button
        assertTrue(save.isEnabled)
        touch(save)
        assertTrue(claim.isFinishing)
        // single requires exactly one receipt record with a total of 75.25, so a duplicate post
        // fails the test.
        val posted = get("company/receipts").getAsJsonArray("data").map { it.asJsonObject }.single { it.get("total_amount").asString == "75.25" }
        assertTrue(posted.has("receipts") && !posted.get("receipts").isJsonNull)   // with the uploaded receipt
    }

    /**
     * The backend is started once before all tests in the class and stopped after the last one.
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
