package com.eldavel

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.preference.PreferenceManager
import android.view.MotionEvent
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import com.eldavel.ReportScreens.get
import com.eldavel.ReportScreens.open
import com.eldavel.ReportScreens.pick
import com.eldavel.ReportScreens.screen
import com.eldavel.ReportScreens.settle
import com.eldavel.ReportScreens.texts
import com.eldavel.entity.TermItem
import com.google.gson.JsonParser
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.util.Calendar

/**
 * The report statistic shows the backend's counts, and a material order form is sent,
 * listed and found by its term, through the app's own screens, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StatisticsJobsTest {

    @Before
    fun signedIn() = ReportScreens.signedInOnSite("123000141")

    @Test
    @Config(qualifiers = "h1600dp")   // Main's whole card grid on screen
    fun reportStatisticShowsTheBackendCounts() {
        FormScreens.report(1, ""","total_length":500""")
        val busiest = Calendar.getInstance().apply { set(Calendar.MONTH, if (get(Calendar.MONTH) == 0) 1 else 0) }   // the bar tapped below
        repeat(2) { FormScreens.send("report", """{"local_id":"st-b$it","category_id":1,"route_id":3,"created_at":${busiest.timeInMillis}}""") }
        val district = get("statistic/main?type=grass").getAsJsonObject("data").getAsJsonArray("district")
            .single().asJsonObject
        val bars = get("statistic/main?type=grass").getAsJsonArray("bar").map { it.asJsonObject }

        val stats = open(screen("com.eldavel.ui.ReportStatisticActivity").putExtra("extra-data-mode", "grass"))
        val shown = texts(stats)
        // The Total card counts the reports of the selected bar's month: this month's at first.
        fun total() = texts(stats).let { it[it.indexOf(stats.getString(R.string.statistic_total)) + 1] }
        assertEquals(bars.single { it.get("selected").asBoolean }.get("all").asString, total())
        assertTrue(shown.contains(district.get("name").asString))
        assertTrue(shown.contains(district.get("all").asString))
        // The info card gives the length a report covers, its month's reports and their total.
        FormScreens.tap(stats.getString(R.string.statistic_total))
        val n = district.get("all").asInt
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains(stats.getString(R.string.label_value_total, 500, 500, n, 500, (n * 500 / 1000f).toString())))
        FormScreens.tap(stats.getString(R.string.general_ok))

        // The month bars, January's at the right end: the first not of this month, the busiest, fills the chart (its
        // column differs from the gap beside it near the top), and a tap on it fetches its month, on another district.
        val root = stats.window.decorView
        val chart = ReportScreens.roots(root).flatMap { ReportScreens.all(it) }
            .first { it.config.contains(SemanticsProperties.HorizontalScrollAxisRange) }.boundsInWindow
        val dp = stats.resources.displayMetrics.density
        val x = (chart.right - (31 + if (Calendar.getInstance().get(Calendar.MONTH) == 0) 46 else 0) * dp).toInt()
        val drawn = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
        val top = (chart.top + 40 * dp).toInt()
        assertTrue(drawn.getPixel(x, top) != drawn.getPixel(x + (23 * dp).toInt(), top))
        val t = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x.toFloat(), chart.center.y, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x.toFloat(), chart.center.y, 0))
        settle()
        assertFalse(texts(stats).contains(district.get("name").asString))
        assertEquals(bars.single { it.get("month").asInt == busiest.get(Calendar.MONTH) + 1 }.get("all").asString, total())

        // Each row of Main's statistic sheet opens its own screen.
        val main = open(screen("com.eldavel.ui.MainActivity"))
        val opened = (0..3).map {
            FormScreens.tap(main.getString(R.string.menu_statistic_title))
            pick(main, "menu-statistic", "stateRecyclerView", it)
            shadowOf(main).nextStartedActivity.component!!.shortClassName
        }
        assertEquals(listOf(".ui.ReportStatisticActivity", ".ui.WarningStatisticActivity", ".ui.WarningStatisticActivity", ".ui.MofStatisticActivity"), opened)
    }

    @Test
    fun warningStatisticShowsCompaniesAndMonthlyCardOpensItsPage() {
        val company = FormScreens.send("company", """{"company_name":"Verge Works"}""").get("id").asInt
        val report = FormScreens.send("report", """{"local_id":"st-1","category_id":2,"route_id":2,"company_id":$company}""").get("id").asInt
        FormScreens.send("rating/report", """{"report_id":$report,"type":1}""")
        val lastMonth = Calendar.getInstance().apply { add(Calendar.MONTH, -1) }.timeInMillis   // in no card of this month
        FormScreens.send("report", """{"local_id":"st-2","category_id":2,"route_id":2,"company_id":$company,"created_at":$lastMonth}""")
        FormScreens.send("report", """{"local_id":"st-3","category_id":1,"route_id":2,"created_at":$lastMonth}""")   // of no company
        FormScreens.send("report", """{"local_id":"st-4","category_id":2,"route_id":2,"created_at":$lastMonth}""")   // of no company, in Verge Works' category
        val stats = open(screen("com.eldavel.ui.WarningStatisticActivity").putExtra("extra-data-mode", "warning"))
        val boxes = texts(stats).dropWhile { it != stats.getString(R.string.total) }.take(6)   // this month's bar, selected
        assertEquals(listOf(stats.getString(R.string.total), "1", stats.getString(R.string.complete), "0", stats.getString(R.string.incomplete), "1"), boxes)
        // The kind and state filters show their choice; a kind or state picked stays on the warnings.
        assertTrue(texts(stats).containsAll(listOf("Warnings", "All states")))
        for ((shown, row) in listOf("Warnings" to 0, "All states" to 1)) { FormScreens.tap(shown); pick(stats, "filter-fragment", "stateRecyclerView", row) }
        assertTrue(texts(stats).containsAll(listOf("Warnings", "Central State")))
        assertEquals(boxes, texts(stats).dropWhile { it != stats.getString(R.string.total) }.take(6))
        ReportScreens.touch(stats.window.decorView) { FormScreens.text(it) == stats.getString(R.string.company_label) }
        assertTrue(texts(stats).contains("Verge Works"))
        // The last of the four filters, scrolled to by a finger, shows its word on one line and lists the warnings by
        // scope of work.
        val overview = stats.getString(R.string.overview_label)
        ReportScreens.touch(stats.window.decorView) { FormScreens.text(it) == overview }
        val label = ReportScreens.roots(stats.window.decorView).flatMap { ReportScreens.all(it) }.first { FormScreens.text(it) == overview }
        assertEquals(1, mutableListOf<TextLayoutResult>().also { label.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(it) }.single().lineCount)
        val scope = get("statistic/main?type=warning").getAsJsonObject("data").getAsJsonArray("scope").single().asJsonObject
        assertTrue(texts(stats).contains(scope.get("name").asString))
        assertFalse(texts(stats).contains("Verge Works"))
        // In inspection mode the overview lists the inspections by road.
        FormScreens.send("inspection", """{"route_id":2,"category_id":101}""")
        val inspections = open(screen("com.eldavel.ui.WarningStatisticActivity").putExtra("extra-data-mode", "inspection"))
        ReportScreens.touch(inspections.window.decorView) { FormScreens.text(it) == overview }
        assertTrue(texts(inspections).contains("FT02 Hill Road"))

        val monthly = open(screen("com.eldavel.ui.MonthlyReportActivity"))
        // Its month chips mark (in the accent colour) the month its cards count: this one, then last month once tapped.
        val (now, last) = listOf(0, -1).map { ReportScreens.monthLabel(Calendar.getInstance().apply { add(Calendar.MONTH, it) }) }
        fun marked() = ReportScreens.monthChips(monthly).filterValues { it == monthly.getColor(R.color.colorAccent) }.keys
        assertEquals(setOf(now), marked())
        FormScreens.tap("R02")
        pick(monthly, "monthly-report-menu", "stateRecyclerView", 0)
        val web = open(shadowOf(monthly).nextStartedActivity)
        val view = web.findViewById<WebView>(ReportScreens.id("webView"))
        val page = shadowOf(view).lastLoadedUrl
        assertTrue(page, page.contains("category_id=2"))
        // The card counts the reports its page lists: this month's. The page opens as the WebView asks for it, with no header.
        val loaded = ReportScreens.load(view)
        assertEquals(200, loaded.statusCode())
        val listed = JsonParser.parseString(loaded.body()).asJsonObject.get("total").asInt
        assertTrue(texts(monthly).dropWhile { it != "R02" }.take(3).contains(monthly.getString(R.string.monthly_report_title, listed.toString())))
        assertEquals(1, listed)
        ReportScreens.tapMonth(monthly, last)
        assertEquals(setOf(last), marked())
        // The company's card counts its own report of the category, not the one of no company.
        assertEquals(monthly.getString(R.string.monthly_report_title, "1"), texts(monthly).let { it[it.indexOf("Verge Works") + 1] })
        // Its company search lists the companies; one picked narrows the cards to its reports.
        assertTrue(texts(monthly).containsAll(listOf("R01", "R02")))
        val search = monthly.getString(R.string.service_feedback)
        ReportScreens.touch(monthly.window.decorView) { it.config.contains(SemanticsActions.OnClick) && ReportScreens.all(it).any { n -> FormScreens.text(n) == search } }
        pick(monthly, "term-item-selection", "route_recycler_view", "Verge Works")
        assertEquals(listOf(false, true), listOf("R01", "R02").map { it in texts(monthly) })

        val jkr = open(screen("com.eldavel.ui.JKRReportActivity"))
        assertTrue(texts(jkr).contains("River District"))   // the district of route 2
        ReportScreens.click(jkr.window.decorView) { n -> n.config.contains(SemanticsActions.OnClick) && ReportScreens.all(n).none {   // the district filter: an icon alone
            it.config.contains(SemanticsProperties.Text) || it.config.contains(SemanticsProperties.ContentDescription) } }
        pick(jkr, "bottom-sheet-district", "stateRecyclerView", 1)
        assertFalse(texts(jkr).contains("River District"))
    }

    @Test
    @Config(qualifiers = "h1600dp")   // the statistics' rows on screen
    fun materialOrderFormIsSentAndListed() {
        val orders = open(screen("com.eldavel.ui.MaterialOrderActivity"))
        orders.javaClass.getMethod("openCreateMof").invoke(orders)   // what the add button does
        val form = open(shadowOf(orders).nextStartedActivity)
        FormScreens.tap(form.getString(R.string.title_select_pool))
        pick(form, "branch-dialog", "stateRecyclerView", 0)
        pick(form, "worker-dialog", "stateRecyclerView", 0)
        FormScreens.fill(0, "WSY 123")
        FormScreens.tap(form.getString(R.string.title_select_quarry))
        pick(form, "quarry-dialog", "stateRecyclerView", 0)
        pick(form, "material-dialog", "stateRecyclerView", 0)
        FormScreens.fill(1, "12")
        FormScreens.tap(form.getString(R.string.action_send).uppercase())

        val order = get("mof").getAsJsonArray("data").map { it.asJsonObject }.single { it.get("vehicle").asString == "WSY 123" }
        assertEquals("WSY 123", order.get("vehicle").asString)
        val listed = open(screen("com.eldavel.ui.MaterialOrderActivity"))
        assertTrue(texts(listed).contains(order.get("order_number").asString))
        // A route typed into the search sheet is found (beside the district of the same id) and finds the orders of its branch.
        listed.javaClass.getMethod("showSearchSuggestion").invoke(listed)   // what the search button does
        settle()
        assertEquals(listOf("Route", "River Road", "District", "River District"), ReportScreens.search(listed, "river"))
        pick(listed, "suggestion-fragment", "suggestion_recycler_view", 1)
        assertTrue(texts(open(shadowOf(listed).nextStartedActivity)).contains(order.get("order_number").asString))
        // The statistics' branch row opens its orders' page.
        val mofStats = open(screen("com.eldavel.ui.MofStatisticActivity"))
        FormScreens.tap("North branch")
        val page = shadowOf(open(shadowOf(mofStats).nextStartedActivity).findViewById<WebView>(ReportScreens.id("webView"))).lastLoadedUrl
        assertTrue(page, page.contains("mof/search?type=branch&id=1&"))
        // New orders are incomplete; a state without the order's branch holds none of them.
        fun count(label: Int) = texts(mofStats).let { it[it.indexOf(mofStats.getString(label)) - 1] }
        assertEquals(listOf(count(R.string.all_work), "0"), listOf(count(R.string.incomplete_work), count(R.string.complete_work)))
        FormScreens.tap("All states")
        pick(mofStats, "filter-fragment", "stateRecyclerView", 2)   // Coast State
        assertEquals("0", count(R.string.all_work))
        for ((district, found) in listOf(1 to true, 3 to false)) {   // district 1 is of the order's branch, 3 of the other
            val search = screen("com.eldavel.ui.MaterialOrderSearchActivity").putExtra("extra-search-term-type", "district")
                .putExtra("extra-search-term-item", TermItem(district, "District $district"))
            val list = open(search)
            assertEquals(found, texts(list).contains(order.get("order_number").asString))
            if (!found) continue
            // Its sheet's statuses narrow it: the new order is Submitted, not Approved.
            ReportScreens.touch(list.window.decorView) { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("filter") }
            ReportScreens.touch(ReportScreens.dialog(list, "filter-fragment").requireDialog().window!!.decorView) { FormScreens.text(it) == "Approved" }
            assertTrue(!texts(list).contains(order.get("order_number").asString))
        }
    }

    @Test
    fun materialOrderDetailIsEditedAndDeleted() {
        val me = JsonParser.parseString(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
            .getString("key_user", null)).asJsonObject.get("user_id").asInt
        val id = FormScreens.send("mof", """{"date":${System.currentTimeMillis()},"vehicle":"WSY 9","quantity":"3","unit":"ton",
            "assign_user_id":$me,"branch_id":1,"material_id":1,"quarry_id":1}""").get("id").asInt
        val detail = open(screen("com.eldavel.ui.MaterialOrderDetailActivity").putExtra("extra-material-order-id", id))
        assertTrue(texts(detail).containsAll(listOf("WSY 9", "East quarry", "North branch", "123000141")))   // assigned to me, named by phone

        // The header's unlabelled buttons: back, edit, (share), delete.
        val header = ReportScreens.roots(detail.window.decorView).flatMap { ReportScreens.all(it) }
            .filter { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("") }.map { it.parent!! }.toList()
        header[1].config[SemanticsActions.OnClick].action!!.invoke()
        settle()
        pick(detail, "menu-bottom-sheet", "stateRecyclerView", 0)   // quarry
        val edit = open(shadowOf(detail).nextStartedActivity)
        FormScreens.tap(edit.getString(R.string.title_select_quarry))
        pick(edit, "quarry-dialog", "stateRecyclerView", 1)
        FormScreens.tap(edit.getString(R.string.action_save).uppercase())
        assertTrue(texts(open(detail.intent)).contains("West quarry"))

        header.last().config[SemanticsActions.OnClick].action!!.invoke()
        settle()
        ReportScreens.confirm()
        assertEquals(0, get("mof").getAsJsonArray("data").count { it.asJsonObject.get("mof_id").asInt == id })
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
