package com.eldavel

import android.app.Activity
import android.app.Application
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.eldavel.ReportScreens.get
import com.eldavel.ReportScreens.open
import com.eldavel.ReportScreens.pick
import com.eldavel.ReportScreens.screen
import com.eldavel.ReportScreens.settle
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
 * J9: a periodic report is created on its form, opened in its detail and task view, and given a
 * contractor, through the app's own screens against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PeriodicJobsTest {

    @Before
    fun signedIn() = ReportScreens.signedInOnSite("123000091")

    @Test
    fun periodicReportGetsAContractor() {
        // The daily report form stores the places (states, districts, routes) the periodic form reads.
        open(screen("com.eldavel.ui.CreateReportActivity").putExtra("extra-create-report", 0)).finish()
        val list = open(screen("com.eldavel.ui.PeriodicReportActivity"))
        tap(list) { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("add") == true }
        val create = open(shadowOf(list).nextStartedActivity)
        nodes(create).first { it.config.contains(SemanticsActions.SetText) }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("SLK 77"))
        settle()
        tap(create) { text(it) == string("txt_category") }
        pick(create, "bottom-sheet-category", "stateRecyclerView", 0)
        tap(create) { text(it) == string("txt_location") }
        pick(create, "bottom-sheet-state", "stateRecyclerView", 0)
        pick(create, "bottom-sheet-district", "stateRecyclerView", 0)
        pick(create, "brand-fragment", "route_recyclerView", 0)
        // The section sheet opens with the route's own sections; its last button saves them.
        tapLast(create, "edit-route-bs")
        tap(create) { text(it) == string("txt_next").uppercase() }

        val detail = open(shadowOf(create).nextStartedActivity)
        val periodicId = detail.intent.getIntExtra("extra-periodic-id", 0)
        tap(detail, last = true) { text(it) == string("btn_edit_periodic") }
        val task = open(shadowOf(detail).nextStartedActivity)
        assertEquals("com.eldavel.ui.PeriodicTaskViewActivity", task.javaClass.name)

        // The task view's menu rows come from the server (its "lists"); the contractors row opens this screen.
        tap(task) { text(it) == string("trans_kontraktor") }
        val contractors = open(shadowOf(task).nextStartedActivity)
        tap(contractors) { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Add Confirmation") == true }
        nodes(contractors, "text-input-bottom-sheet").first { it.config.contains(SemanticsActions.SetText) }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Jaya"))
        settle()
        tapLast(contractors, "text-input-bottom-sheet")
        val stored = get("periodic/contractor?periodic_id=$periodicId").getAsJsonArray("data")
        assertEquals("Jaya", stored.single().asJsonObject.get("company_name").asString)
    }

    @Test
    fun workMethodIsAddedWithItsQuantity() {
        val periodicId = FormScreens.send("periodic", """{"category_id":1,"route_id":1,"no_slk":"SLK 9"}""").get("id").asInt
        val methods = open(screen("com.eldavel.ui.PeriodicWorkTypeActivity").putExtra("extra-periodic-id", periodicId))
        tap(methods) { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Create work type") == true }
        val create = open(shadowOf(methods).nextStartedActivity)
        tap(create) { text(it) == string("procedure_work_method") }
        pick(create, "work-type-bs", "stateRecyclerView", 0)
        tap(create) { text(it) == string("material") }
        pick(create, "material-bs", "stateRecyclerView", 0)
        // The method's quantity form comes from the backend's work list; the sheet saves what is typed.
        tap(create) { text(it) == string("quantity") }
        FormScreens.fill(0, "12.5")
        FormScreens.tap(string("save"))
        FormScreens.tap(string("save").uppercase())

        val method = get("periodic/work_method?periodic_id=$periodicId").getAsJsonArray("data").single().asJsonObject
        assertEquals("12.5", method.getAsJsonArray("quantity")[0].asJsonObject.get("value").asString)
        assertTrue(ReportScreens.texts(open(methods.intent)).contains(method.get("method_name").asString))
    }

    private fun string(name: String): String {
        val app = ApplicationProvider.getApplicationContext<Application>()
        return app.getString(app.resources.getIdentifier(name, "string", app.packageName))
    }

    private fun text(node: SemanticsNode) =
        node.config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text }

    /** The Compose nodes of the screen, or of the dialog shown under [tag]. */
    private fun nodes(activity: Activity, tag: String? = null): Sequence<SemanticsNode> {
        val root = if (tag == null) activity.window.decorView else ((activity as FragmentActivity).supportFragmentManager
            .findFragmentByTag(tag) as DialogFragment).requireDialog().window!!.decorView
        return ReportScreens.roots(root).flatMap { ReportScreens.all(it) }
    }

    /** Clicks the (first or last) matching node, or the nearest ancestor that takes clicks. */
    private fun tap(activity: Activity, tag: String? = null, last: Boolean = false, match: (SemanticsNode) -> Boolean) {
        val found = nodes(activity, tag).filter(match)
        var target: SemanticsNode? = if (last) found.last() else found.first()
        while (target != null && !target.config.contains(SemanticsActions.OnClick)) target = target.parent
        target!!.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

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
