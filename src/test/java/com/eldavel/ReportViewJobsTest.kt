/*
 * Drives the app's own activities under Robolectric against a backend that is started once for the
 * class and stopped after it, with every test signed in first. Each test seeds reports, ratings,
 * warnings or sites through report and send, then opens screens with open(screen(...)). It acts on
 * them through Views and Compose semantics nodes with touch, tap, click and pick. It then checks
 * two things: the intents the screens started, read from Robolectric's shadows rather than
 * launched, and the data that get reads back from the backend. Steps inside a test depend on their
 * order, since later checks read what earlier steps stored.
 */
package com.eldavel

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.runtime.State
import androidx.fragment.app.DialogFragment
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.eldavel.FormScreens.fill
import com.eldavel.FormScreens.report
import com.eldavel.FormScreens.send
import com.eldavel.FormScreens.tap
import com.eldavel.FormScreens.viewTexts
import com.eldavel.ReportScreens.touch
import com.eldavel.ReportScreens.all
import com.eldavel.ReportScreens.cameraResult
import com.eldavel.ReportScreens.click
import com.eldavel.ReportScreens.get
import com.eldavel.ReportScreens.id
import com.eldavel.ReportScreens.next
import com.eldavel.ReportScreens.open
import com.eldavel.ReportScreens.photoFile
import com.eldavel.ReportScreens.pick
import com.eldavel.ReportScreens.roots
import com.eldavel.ReportScreens.row
import com.eldavel.ReportScreens.screen
import com.eldavel.ReportScreens.settle
import com.eldavel.ReportScreens.stored
import com.eldavel.ReportScreens.texts
import com.eldavel.entity.DetailWarningSite
import com.eldavel.entity.TermItem
import com.eldavel.ui.fragment.WarningFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * A submitted report found by a search and opened, and a warning on a report answered,
 * through the app's own screens, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReportViewJobsTest {

    /**
     * Runs before each test, so every test begins signed in and online on the same site.
     */
    @Before
    fun signedInOnline() {
        ReportScreens.signedInOnSite("123000041")
    }

    @Test
    fun searchByRouteFindsTheReportAndOpensIt() {
        // Three earlier route-3 reports make the newest one the first of four rows, so row 0 must
        // carry reportId.
        repeat(3) { report(route = 3) }
        val reportId = report(route = 3)    // the newest of four, the list's first
        val search = open(screen("com.eldavel.ui.DailyReportSearchActivity")
            .putExtra("extra-search-term-type", "route").putExtra("extra-search-term-item", TermItem(3, "FT03 Lake Road")))
        val list = search.findViewById<RecyclerView>(id("reportRecyclerView"))
        assertTrue(viewTexts(list).any { it.contains("4.2") })
        row(list, 0).let { touch(it.findViewById(id("imageReportImageView")), it) }   // the photo at the row's centre opens the report
        // nextStartedActivity hands back the intent the tap started and removes it from the queue,
        // so the map check below reads the next intent, not this one.
        val detail = shadowOf(search).nextStartedActivity
        assertEquals("com.eldavel.ui.DetailReportActivity", detail.component!!.className)
        // A missing extra would read as the default 0 and fail the comparison.
        assertEquals(reportId, detail.getIntExtra("extra-report-id", 0))
        click(search, "viewMapFab")    // over the list of four, in the window
        assertEquals("com.eldavel.ui.SearchReportMapViewActivity", shadowOf(search).nextStartedActivity.component!!.className)
        // The bar at the top shows the term; a tap on it closes the results, back at the search.
        val term = search.findViewById<TextView>(id("queryTextView"))
        assertEquals("FT03 Lake Road", term.text.toString())
        // The tap lands on the container at the term's position, and the search activity finishing
        // is the proof that the results closed.
        touch(search.findViewById(id("searchContainer")), term)
        assertTrue(search.isFinishing)
        // A district's search: the sheet's category and route picks narrow its list, the sheet counting it first.
        val drain = report(route = 2, more = ""","category_id":2""")
        val hill = report(route = 2)
        val district = open(screen("com.eldavel.ui.DailyReportSearchActivity")
            .putExtra("extra-search-term-type", "district").putExtra("extra-search-term-item", TermItem(1, "River District")))
        click(district, "filterButton")
        val sheet = ReportScreens.dialog(district, "filter-fragment").requireDialog().window!!.decorView
        // Labels are tapped in order, the category before the route, each found by its text in the
        // sheet's view tree.
        for (label in listOf("Grass cutting", "FT02 Hill Road")) touch(sheet) { FormScreens.text(it) == label }
        // The expected rows come from the backend's own search with the same category and route,
        // so the count is not hard-coded.
        val found = get("search/report_v2?type=district&id=1&category_id=1&route_id=2").getAsJsonArray("data").map { it.asJsonObject.get("id").asLong }
        // The sheet's button label is the see_x_result string formatted with that count, so the
        // next two steps find it by exact text.
        val results = district.getString(R.string.see_x_result, found.size)
        assertTrue(texts(sheet).contains(results))
        touch(sheet) { FormScreens.text(it) == results }
        val narrowed = district.findViewById<RecyclerView>(id("reportRecyclerView"))
        // The list's count must match the backend's count, and the category-2 report must be
        // absent.
        assertTrue(found.size == narrowed.adapter!!.itemCount && drain.toLong() !in found)
        row(narrowed, 0).let { touch(it.findViewById(id("imageReportImageView")), it) }   // the newest left: the Hill Road report
        assertEquals(hill, shadowOf(district).nextStartedActivity.getIntExtra("extra-report-id", 0))
        // A search that finds nothing says so and offers another try.
        val none = open(screen("com.eldavel.ui.DailyReportSearchActivity")
            .putExtra("extra-search-term-type", "district").putExtra("extra-search-term-item", TermItem(3, "Harbour District")))
        // With no matches the list shows a single row, and its texts are exactly the not-found
        // title and description.
        val empty = row(none.findViewById(id("reportRecyclerView")), 0)
        assertEquals(listOf(none.getString(R.string.title_filter_not_found), none.getString(R.string.title_filter_not_found_desc)), viewTexts(empty))
        assertTrue(ReportScreens.inWindow(empty.findViewById(id("image"))))
    }

    @Test
    fun warningOnReportIsAnsweredAndCompletedWithAPhoto() {
        val id = report(route = 1)
        // A bad rating with checklist item 1 opens a warning on the report, which the inbox below
        // answers.
        send("rating/report", """{"report_id":$id,"type":"bad","notes":"Grass too high","format_type":"text","checklist":[1]}""")
        assertTrue(texts(open(screen("com.eldavel.ui.DetailReportActivity").putExtra("extra-report-id", id))).contains("Grass higher than allowed"))   // the bad rating's card lists its checklist
        val inbox = open(screen("com.eldavel.ui.DetailWarningInboxActivity").putExtra("extra-report-id", id))
        // last = true is passed to tap here and at the sheet's save.
        tap(inbox.getString(R.string.hint_example_feedback), last = true)
        fill(0, "Cut again today")
        tap(inbox.getString(R.string.save), last = true)   // the sheet's send button
        // Reading the rating back from the backend shows the feedback was stored, not just typed.
        assertEquals("Cut again today", get("rating/report_v2?report_id=$id").getAsJsonObject("data").get("feedback").asString)
        assertTrue(texts(inbox).contains("Cut again today"))
        tap(inbox.getString(R.string.label_completion_photo))
        // next takes the activity the inbox started, here its photo screen.
        val photos = next(inbox)
        tap(photos.getString(R.string.title_add))
        // The pending camera request on the photo screen is answered with a result that points at
        // a photo file.
        shadowOf(photos).receiveResult(shadowOf(photos).nextStartedActivityForResult.intent, Activity.RESULT_OK, cameraResult(photoFile()))
        settle()
        tap(inbox.getString(R.string.btn_mark_as_complete))
        tap(inbox.getString(R.string.btn_complete), last = true)   // the dialog's confirm
        val again = texts(open(screen("com.eldavel.ui.DetailWarningInboxActivity").putExtra("extra-report-id", id)))
        // A fresh inbox shows one photo, and the mark-as-complete button is gone once the warning
        // is complete.
        assertTrue(again.contains("1 photos") && !again.contains(inbox.getString(R.string.btn_mark_as_complete)))
        // Two more open warnings, on routes 3 and 1, give the tab and the search something to
        // filter out.
        for (route in listOf(3, 1)) send("rating/report", """{"report_id":${report(route = route)},"type":"bad","notes":"Litter","format_type":"text","checklist":[1]}""")   // open warnings beside it
        val main = open(screen("com.eldavel.ui.MainActivity"))   // Main's Warning tab: the warning's card fills the tab's width and opens it
        main.findViewById<BottomNavigationView>(id("bottomNavigation")).selectedItemId = R.id.nav_aduan
        settle()
        // The Warning tab's view is found through the fragment manager once the bottom bar has
        // switched to it.
        val tab = (main as FragmentActivity).supportFragmentManager.fragments.first { it is WarningFragment }.requireView()
        // Finds the first Compose node whose text mentions FT01 and takes its clickable node, the
        // card.
        val card = ReportScreens.clickable(roots(tab).flatMap { all(it) }.first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text.contains("FT01") } == true })
        assertTrue(card.boundsInWindow.width > 0)
        // Clicks the node whose semantics id matches the card, and the inbox intent it starts is
        // checked next.
        ReportScreens.click(tab) { it.id == card.id }
        assertEquals("com.eldavel.ui.DetailWarningInboxActivity", shadowOf(main).nextStartedActivity.component!!.className)
        // The tab's status filter narrows it to the completed warning.
        assertTrue(texts(tab).any { it.contains("FT03") })
        touch(tab) { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Status filter") }
        pick(main, "filter-fragment", "stateRecyclerView", "Complete")
        assertTrue(texts(tab).any { it.contains("FT01") } && texts(tab).none { it.contains("FT03") })
        val search = open(screen("com.eldavel.ui.WarningSearchActivity")
            .putExtra("extra-search-term-type", "route").putExtra("extra-search-term-item", TermItem(1, "FT01")))
        tap("filter")
        // The month label is formatted from today's date in English, which must match the sheet's
        // own label.
        tap(SimpleDateFormat("MMM yyyy", Locale.ENGLISH).format(Date()))   // the sheet's month
        val sheets = (search as FragmentActivity).supportFragmentManager
        // The sheet is looked up again on every call, so each check reads its current view.
        fun sheet() = (sheets.findFragmentByTag("filter-fragment") as DialogFragment).requireDialog().window!!.decorView
        assertTrue(texts(sheet()).containsAll(listOf("Incomplete", "Complete", "Latest", "Oldest")))   // its status and order
        // A status picked counts FT01's warnings of that status alone: the completed one is not the open one.
        fun label(status: String) = search.getString(R.string.see_x_result, get("search/warning_v2?type=route&id=1$status").get("total").asLong)
        touch(sheet()) { FormScreens.text(it) == "Incomplete" }
        assertTrue(texts(sheet()).contains(label("&status=0")))
        touch(sheet()) { FormScreens.text(it) == "Complete" }
        val results = label("&status=1")
        // The Complete count must differ from the unfiltered count and appear on the sheet's
        // button.
        assertTrue(results != label("") && texts(sheet()).contains(results))
        tap(results)
        assertEquals(null, sheets.findFragmentByTag("filter-fragment"))   // the submit closes the sheet
    }

    @Test
    fun quantityHistoryOpensAndSearchFiltersByMonth() {
        // The report also carries tool 2 and one docket, which the detail and the docket edit
        // check below.
        val id = report(route = 3, more = ""","tools":[2],"docket_list":[{"docket_number":"D-1","docket_total":"2.5","quarry_id":"1"}]""")
        // Adds a quantity whose type_id is 11 and value is 12.5, which the history list must then
        // show.
        send("report/modify", """{"id":$id,"quantity":{"uuid":"q-$id","data":[{"key":"section_end","value":"12.5","type_id":11}]}}""")
        open(screen("com.eldavel.ui.CreateReportActivity")).also { stored("location") }.finish()   // its sync keeps the quarries with the places, as the home screen's does
        val detail = open(screen("com.eldavel.ui.DetailReportActivity").putExtra("extra-report-id", id))
        tap("Edit history")
        // The history screen is opened from the intent the tap started, so its list can be read.
        val history = open(shadowOf(detail).nextStartedActivity)
        assertTrue(viewTexts(history.findViewById(id("quantityRecyclerView"))).contains("12.5"))
        assertTrue(texts(detail).containsAll(listOf("Tractor mower", "To km")))   // the tool kept, the quantity named by its type's form
        tap(detail.getString(R.string.edit))
        pick(detail, "bottom-sheet-edit", "stateRecyclerView", 2)   // route, quantity, docket
        val docket = next(detail)
        assertTrue(texts(docket).contains("East quarry"))
        fill(0, "D-2")
        // The docket screen's save label appears in upper case, so the string is matched
        // upper-cased.
        tap(docket.getString(R.string.dialog_save).uppercase())
        // The backend's docket number shows the edit was saved.
        assertEquals("D-2", get("report?id=$id").getAsJsonObject("data").getAsJsonObject("docket").get("number").asString)
        tap(detail.getString(R.string.edit))
        pick(detail, "bottom-sheet-edit", "stateRecyclerView", 1)   // quantity
        val quantities = next(detail)
        // The edit button is kept from row 0 before the delete is cancelled, and it is used again
        // after the cancel.
        val edit = row(quantities.findViewById(id("quantityRecyclerView")), 0).findViewById<View>(id("editButton"))
        assertTrue(edit.isShown)
        touch(row(quantities.findViewById(id("quantityRecyclerView")), 0).findViewById(id("deleteTextView")))
        touch(ReportScreens.dialog(quantities, "confirmation-dialog").requireView().findViewById(id("cancelButton")))   // the delete sheet offers Cancel
        touch(edit)
        // The quantity form is opened from the intent the list started for a result.
        val form = open(shadowOf(quantities).nextStartedActivityForResult.intent)
        (form.findViewById<ViewGroup>(id("formContainer")).getChildAt(0) as TextInputLayout).editText!!.setText("13")
        click(form, "saveButton")
        // The first quantity's first value in the backend must now read 13.
        assertEquals("13", get("report?id=$id").getAsJsonObject("data").getAsJsonArray("quantity")[0].asJsonObject.getAsJsonArray("list")[0].asJsonObject.get("value").asString)
        touch(row(quantities.findViewById(id("quantityRecyclerView")), 0).findViewById(id("deleteTextView")))
        touch(ReportScreens.dialog(quantities, "confirmation-dialog").requireView().findViewById(id("yesButton")))   // the sheet's Delete
        // After Delete is confirmed, the report has no quantity left.
        assertEquals(0, get("report?id=$id").getAsJsonObject("data").getAsJsonArray("quantity").size())
        val search = open(screen("com.eldavel.ui.DailyReportSearchActivity")
            .putExtra("extra-search-term-type", "route").putExtra("extra-search-term-item", TermItem(3, "FT03 Lake Road")))
        click(search, "filterButton")
        val month = SimpleDateFormat("MMM yyyy", Locale.ENGLISH).format(Date())
        // The month card shows the month's first three letters in upper case.
        tap(month.take(3).uppercase())   // the sheet's month card
        // After the pick, the filter button reads the full month label.
        assertEquals(month, search.findViewById<TextView>(id("filterButton")).text.toString())
        assertTrue(viewTexts(search.findViewById(id("reportRecyclerView"))).any { it.contains("4.2") })
    }

    @Test
    fun reportIsRatedAndAPhotoSharedFromItsDetailAndItsThreadAnswered() {
        val id = report(route = 1)
        val detail = open(screen("com.eldavel.ui.DetailReportActivity").putExtra("extra-report-id", id))
        tap("Good")
        fill(0, "Tidy verge")
        tap(detail.getString(R.string.save), last = true)
        // The Good rating's notes are read back from the backend's report.
        assertEquals("Tidy verge", get("report?id=$id").getAsJsonObject("data").getAsJsonObject("rating").get("notes").asString)
        assertTrue(texts(detail).contains("Tidy verge"))   // the reloaded detail's rating card shows its notes
        tap("View photos")
        val photos = next(detail)
        // Invokes the long-click action of the first node that has one, rather than simulating a
        // press.
        roots(photos.window.decorView).flatMap { all(it) }.first { it.config.contains(SemanticsActions.OnLongClick) }
            .config[SemanticsActions.OnLongClick].action!!.invoke()   // selects the photo
        settle()
        tap("share")
        // The share chooser wraps its target intent in EXTRA_INTENT, and that inner intent carries
        // the streams.
        val shared = shadowOf(photos).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // One stream URI matches the single selected photo.
        assertEquals(1, shared.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.size)
        // Opening with extra-from-notif shows the fragment tagged "amaran" on the detail.
        val pushed = open(screen("com.eldavel.ui.DetailReportActivity").putExtra("extra-report-id", id).putExtra("extra-from-notif", true))
        val thread = (pushed as FragmentActivity).supportFragmentManager.findFragmentByTag("amaran")!!.requireView()
        thread.findViewById<EditText>(id("amaranEdittext")).setText("Verge cut on Monday")
        touch(thread.findViewById(id("fabSend")))
        // The sent message shows in the thread's list.
        assertTrue(viewTexts(thread.findViewById(id("amaranRecyclerView"))).contains("Verge cut on Monday"))
    }

    @Test
    fun warningSiteLocationEditShowsOnItsDetail() {
        // send returns the backend's JSON, and the new site's id is read from it.
        val site = send("warning/site", """{"local_id":"ws-1","latitude":3.1,"longitude":101.6,"section":"2.0","route_id":1,"category_id":1,"company":[],"notes":"Slope"}""")
            .get("id").asInt
        val detail = open(screen("com.eldavel.ui.DetailWarningSiteActivity").putExtra("extra-report-id", site))
        // Among clickable nodes whose whole subtree has no text or content description, the one
        // lowest on screen is taken.
        val view = roots(detail.window.decorView).flatMap { all(it) }.filter { n -> n.config.contains(SemanticsActions.OnClick) && all(n).none {
            it.config.contains(SemanticsProperties.Text) || it.config.contains(SemanticsProperties.ContentDescription) } }.maxBy { it.boundsInWindow.top }
        ReportScreens.click(detail.window.decorView) { it.id == view.id }   // the photo's view button, an icon alone below the bar's
        assertEquals("com.eldavel.ui.PhotoOptionActivity", shadowOf(detail).nextStartedActivity.component!!.className)
        tap(detail.getString(R.string.text_report_infomation))
        // Picks the second entry of the edit sheet, whose started activity is then answered with a
        // new location.
        pick(detail, "bottom-sheet-edit", "stateRecyclerView", 1)
        shadowOf(detail).receiveResult(shadowOf(detail).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().putExtra("extra-latitude", 3.25).putExtra("extra-longitude", 101.75))
        settle()
        // Reads the activity's property delegate field by reflection. It holds a Compose State
        // whose value is the site shown.
        val shown = detail.javaClass.getDeclaredField("detailWarningSite\$delegate").apply { isAccessible = true }.get(detail)
        // The latitude must equal 3.25 exactly, with a delta of 0.
        assertEquals(3.25, ((shown as State<*>).value as DetailWarningSite).latitude, 0.0)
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
