package com.eldavel

import android.view.View
import com.eldavel.ReportScreens.id
import com.eldavel.ReportScreens.open
import com.eldavel.ReportScreens.pickReportPlace
import com.eldavel.ReportScreens.pickWarningPlace
import com.eldavel.ReportScreens.screen
import com.eldavel.ReportScreens.type
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Rules the report forms apply before a draft is saved: the section must lie on the chosen route
 * (the seed's first route runs from 0 to 12) and be written as up to three digits with up to three
 * decimals; a daily report also needs at least one worker.
 */
@RunWith(RobolectricTestRunner::class)
class ReportRulesTest {

    @Before
    fun signedIn() = ReportScreens.signedInOnSite("123000032")

    @Test
    fun dailyReportSavesOnlyWithSectionOnRouteAndWorkers() {
        val create = open(screen("com.eldavel.ui.CreateReportActivity").putExtra("extra-create-report", 0))
        pickReportPlace(create)
        val save = create.findViewById<View>(id("saveButton"))
        val cases = listOf("13" to "4", "3.1234" to "4", "3" to "0", "3" to "4")
        val enabled = cases.map { (section, workers) ->
            type(create, "sectionEditText", section)
            type(create, "workerEditText", workers)
            save.isEnabled
        }
        assertEquals(listOf(false, false, false, true), enabled)
    }

    @Test
    fun warningSiteSavesOnlyWithSectionOnRoute() {
        val create = open(screen("com.eldavel.ui.CreateWarningSiteActivity"))
        pickWarningPlace(create)
        val save = create.findViewById<View>(id("saveButton"))
        val enabled = listOf("", "12.5", "1234", "12").map {
            type(create, "fromSectionEditText", it)
            save.isEnabled
        }
        assertEquals(listOf(false, false, false, true), enabled)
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
