/*
 * Checks that the notification, company and report Epoxy controllers turn their setData input into
 * one row per item, that each row shows its item's fields, and that tapping a row calls the
 * controller's listener with that same item. Each controller is given data, then rows() lets the
 * main looper run posted work, attaches the adapter to a RecyclerView in a live activity and lays
 * it out so every row exists as a child. The rows are bound back with the generated view binding
 * classes to read their text and click their containers. A second test checks that
 * GridCarousel.addDecoration does not stack the same decoration twice.
 */
package com.eldavel.epoxy

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyController
import com.eldavel.databinding.ModelCompanyItemBinding
import com.eldavel.databinding.ModelNotificationBinding
import com.eldavel.databinding.ModelRemoteReportBinding
import com.eldavel.entity.BaseReport
import com.eldavel.entity.BaseSearchCompany
import com.eldavel.entity.CardMenuItem
import com.eldavel.entity.Company
import com.eldavel.entity.Notification
import com.eldavel.entity.RemoteReport
import com.eldavel.entity.WarningSite
import com.eldavel.epoxy.controller.CompanyController
import com.eldavel.epoxy.controller.NotificationController
import com.eldavel.epoxy.controller.ReportController
import com.eldavel.epoxy.listener.NotificationListener
import com.eldavel.epoxy.listener.ReportListener
import com.eldavel.epoxy.model.GridCarousel
import com.eldavel.rest.response.DailyReportDataResponse
import com.eldavel.util.GridSpacingItemDecoration
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The list controllers build their rows from the data given to setData: each row shows its item's
 * text and its click reaches the screen's listener with that item.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EpoxyListsTest {
    /**
     * Built fresh for each test in setUp; rows() replaces its content view on every call, so only
     * the last list laid out is attached.
     */
    private lateinit var activity: AppCompatActivity

    @Before
    fun setUp() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        activity = controller.get()
        // Row layouts may hold Material Components views, which need a Material Components theme,
        // so the theme is set before setup() creates the activity.
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_DayNight_NoActionBar)
        controller.setup()
    }

    /** Lays the controller's rows out in a RecyclerView and returns them in order. */
    private fun rows(controller: EpoxyController): List<View> {
        // Runs anything setData posted to the main looper, such as model building, so the adapter
        // already holds every row before layout.
        shadowOf(Looper.getMainLooper()).idle()
        val recyclerView = RecyclerView(activity)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = controller.adapter
        activity.setContentView(recyclerView)
        // An exact 1080 by 20000 pixel size is tall enough for these short lists to be laid out at
        // once, so childCount equals the row count and children come in adapter order.
        recyclerView.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY)
        )
        recyclerView.layout(0, 0, 1080, 20000)
        return (0 until recyclerView.childCount).map { recyclerView.getChildAt(it) }
    }

    @Test
    fun listRowsShowTheirItemsAndHandTapsBack() {
        // Notification list: rows in order, a tap reports the row's position and notification.
        val clicked = mutableListOf<Pair<Int, Notification>>()
        // Only the plain click is recorded; long click and the empty-view action do nothing, so a
        // tap routed to either would leave clicked short.
        val notifications = NotificationController(activity, object : NotificationListener {
            override fun onNotificationClicked(position: Int, notification: Notification) {
                clicked += position to notification
            }
            override fun onNotificationLongClicked(position: Int, notification: Notification) {}
            override fun onEmptyViewActionClicked() {}
        })
        // Ids 1 to 3 with titles "Title 1" to "Title 3" let each row be matched to its item by
        // position.
        val items = (1..3).map { Notification(id = it, notificationId = it, type = "report", title = "Title $it", message = "Message $it") }
        notifications.setData(items, true, false, true)
        val notificationRows = rows(notifications)
        assertEquals(3, notificationRows.size)
        // Each row is bound, its title and message are compared, then its container is clicked;
        // row 0 should report (0, items[0]), and so on.
        notificationRows.map(ModelNotificationBinding::bind).forEachIndexed { index, row ->
            assertEquals(items[index].title, row.titleTextView.text.toString())
            assertEquals(items[index].message, row.messageTextView.text.toString())
            row.notificationContainer.performClick()
        }
        // zip gives [(0, n1), (1, n2), (2, n3)], which must equal the clicks in tap order.
        assertEquals(items.indices.zip(items), clicked)
        // A later page that brings a notification already shown adds no second row for it.
        notifications.setData(items.takeLast(1), true, false, false)
        assertEquals(3, rows(notifications).size)

        // Company list: name and package line per company, a tap hands the company back.
        val picked = mutableListOf<BaseSearchCompany>()
        // The trailing lambda receives the tapped company and records it.
        val companies = CompanyController(activity, 0) { picked += it }
        // Company i has the name "Company i" and the single package "Pi"; its row's package line
        // must show exactly that entry.
        val list = (1..3).map { Company(it, "Company $it", null, listOf("P$it"), 0, 0) }
        companies.setData(list, false, true)
        val companyRows = rows(companies)
        assertEquals(3, companyRows.size)
        companyRows.map(ModelCompanyItemBinding::bind).forEachIndexed { index, row ->
            assertEquals(list[index].title(), row.companyName.text.toString())
            assertEquals("P${index + 1}", row.packageNumber.text.toString())
            row.companyContainer.performClick()
        }
        // Equality in tap order also proves that each tap reaches the row's own company.
        assertEquals(list, picked)

        // Report list: the server's reports (no photos) as rows with category, route and district.
        val opened = mutableListOf<RemoteReport>()
        val reports = ReportController(activity, object : ReportListener {
            override fun onReportClicked(report: BaseReport) {}
            override fun onRemoteReportClicked(remoteReport: RemoteReport) { opened += remoteReport }
            override fun onRemoteProgramClicked(remoteReport: RemoteReport, menuId: Int) {}
            override fun onCardMenuClicked(cardMenuItem: CardMenuItem) {}
            override fun onInstructionMenuClicked() {}
            override fun onWarningSiteClicked(warningSite: WarningSite) {}
            override fun onRetryClicked() {}
        })
        // joinToString wraps the three objects in {"data":[ ... ]}; item 1 has report_id 1,
        // section "1.5", category "Category 1", route "R1", district "District 1" and an empty
        // photos array.
        val json = (1..3).joinToString(",", "{\"data\":[", "]}") {
            "{\"report_id\":$it,\"section\":\"$it.5\",\"category_name\":\"Category $it\",\"route\":\"R$it\"," +
                "\"district_name\":\"District $it\",\"user\":\"U$it\",\"company\":\"C$it\",\"photos\":[]}"
        }
        // Gson yields the response class the app reads from the server, so the rows are built from
        // that data type.
        val response = Gson().fromJson(json, DailyReportDataResponse::class.java)
        // Both leading lists are empty, so the three remote reports are the only rows expected.
        reports.setData(emptyList(), emptyList(), response, false, true, true)
        val reportRows = rows(reports)
        assertEquals(3, reportRows.size)
        reportRows.map(ModelRemoteReportBinding::bind).forEachIndexed { index, row ->
            assertEquals("Category ${index + 1}", row.reportName.text.toString())
            assertEquals("R${index + 1}", row.reportRute.text.toString())
            assertEquals("District ${index + 1}", row.districtName.text.toString())
            // Clicking the container must reach onRemoteReportClicked with the parsed report, not
            // onReportClicked.
            row.companyContainer.performClick()
        }
        assertEquals(response.data, opened)
    }

    /** A recycled grid carousel bound again with its decoration keeps its spacing once. */
    @Test
    fun gridCarouselBoundAgainKeepsOneDecoration() {
        // GridCarousel may add decorations of its own when created, so the count is taken first
        // and only the growth is checked.
        val grid = GridCarousel(activity)
        val before = grid.itemDecorationCount
        val decoration = GridSpacingItemDecoration(3, 20, true)
        // The same instance is added twice, as when a recycled carousel is bound again; the count
        // must grow by one, not two.
        grid.addDecoration(decoration)
        grid.addDecoration(decoration)
        assertEquals(before + 1, grid.itemDecorationCount)
    }
}
