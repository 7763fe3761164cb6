package com.eldavel

import android.app.Activity
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.eldavel.FormScreens.fill
import com.eldavel.FormScreens.send
import com.eldavel.FormScreens.tap
import com.eldavel.ReportScreens.get
import com.eldavel.ReportScreens.id
import com.eldavel.ReportScreens.open
import com.eldavel.ReportScreens.pick
import com.eldavel.ReportScreens.screen
import com.eldavel.ReportScreens.settle
import com.eldavel.ReportScreens.texts
import com.google.android.material.bottomnavigation.BottomNavigationView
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
 * J7: a work program is created on its form and route form, shown from the Program tab and given a
 * note, through the app's own screens against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProgramJobsTest {

    @Before
    fun signedIn() = ReportScreens.signedInOnSite("123000071")

    @Test
    fun programIsCreatedShownAndNoted() {
        send("company", """{"company_name":"Road Crew Co"}""")
        val main = open(screen("com.eldavel.ui.MainActivity"))
        programTab(main)
        // The add button follows the server's add_program flag, which the tab keeps for its next showing.
        programTab(main)
        tap("Program list")
        val create = open(shadowOf(main).nextStartedActivity)
        tap("Gra")    // the category grid shows the first three letters of "Grass cutting"
        tap(string("contractor"))
        pick(create, "company-fragment", "routeRecyclerView", 0)
        tap("FT01 River Road")
        tap(string("selected_routes_format").format(1))
        tap(string("button_continue").uppercase())
        val form = open(shadowOf(create).nextStartedActivity)
        tap(texts(form).dropWhile { !it.startsWith("+ ") }[1])
        tap(string("program_submit"))
        tap(string("program_submit"), last = true)
        assertTrue(form.isFinishing && create.isFinishing)

        programTab(main)
        tap("FT01 River Road")
        val detail = open(shadowOf(main).nextStartedActivity)
        tap(string("txt_edit"))
        pick(detail, "bottom-sheet-edit", "stateRecyclerView", 1)
        fill(0, "Start from the bridge")
        tap(string("save"))
        val id = detail.intent.getIntExtra("extra-report-id", 0)
        assertEquals("Start from the bridge", get("instruction?id=$id").getAsJsonObject("data").get("notes").asString)
        assertTrue(texts(detail).contains("Start from the bridge"))
    }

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
