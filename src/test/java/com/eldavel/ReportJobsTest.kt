package com.eldavel

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import com.eldavel.ReportScreens.cameraResult
import com.eldavel.ReportScreens.click
import com.eldavel.ReportScreens.get
import com.eldavel.ReportScreens.open
import com.eldavel.ReportScreens.photoFile
import com.eldavel.ReportScreens.pickReportPlace
import com.eldavel.ReportScreens.pickWarningPlace
import com.eldavel.ReportScreens.screen
import com.eldavel.ReportScreens.settle
import com.eldavel.ReportScreens.stored
import com.eldavel.ReportScreens.texts
import com.eldavel.ReportScreens.type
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
 * J3 (a daily report: draft, photo, submit) and J6 (a warning site: draft, submit, detail) through
 * the app's own screens and view models, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReportJobsTest {

    @Before
    fun signedIn() = ReportScreens.signedInOnSite("123000031")

    @Test
    fun dailyReportWithPhotoIsSubmitted() {
        val create = open(screen("com.eldavel.ui.CreateReportActivity").putExtra("extra-create-report", 0))
        pickReportPlace(create)
        type(create, "sectionEditText", "3")
        type(create, "workerEditText", "4")
        click(create, "saveButton")
        val reportView = shadowOf(create).nextStartedActivity
        assertEquals("com.eldavel.ui.ReportViewActivity", reportView.component!!.className)
        val draft = reportView.getParcelableExtra<Parcelable>("extra-report")!!

        // A photo taken with the camera comes back as a private file and is kept on the draft.
        val images = open(screen("com.eldavel.ui.ReportImageActivity").putExtra("extra-report", draft))
        click(images, "addImage")
        val camera = shadowOf(images).nextStartedActivityForResult
        assertEquals("com.eldavel.camera.CameraActivity", camera.intent.component!!.className)
        shadowOf(images).receiveResult(camera.intent, Activity.RESULT_OK, cameraResult(photoFile()))
        settle()

        val submit = open(screen("com.eldavel.ui.SubmitReportActivity").putExtra("extra-report", stored(images)))
        click(submit, "uploadButton")
        settle()
        val success = shadowOf(submit).nextStartedActivity
        assertEquals("com.eldavel.ui.SuccessSubmitReportActivity", success.component!!.className)
        val reportId = success.getIntExtra("extra-report-id", 0)
        val report = get("report?id=$reportId").getAsJsonObject("data")
        assertEquals(4, report.get("worker").asInt)
        assertEquals(1, report.getAsJsonArray("photos").size())
    }

    @Test
    fun warningSiteIsSubmittedAndShown() {
        val tips = open(screen("com.eldavel.ui.CreateReportTipsActivity").putExtra("extra-create-report", 5))
        click(tips, "createReportButton")
        val create = open(shadowOf(tips).nextStartedActivity)
        assertEquals("com.eldavel.ui.CreateWarningSiteActivity", create.javaClass.name)
        pickWarningPlace(create)
        type(create, "fromSectionEditText", "2.5")
        click(create, "saveButton")
        val task = shadowOf(create).nextStartedActivity
        assertEquals("com.eldavel.ui.WarningSiteTaskActivity", task.component!!.className)

        val submit = open(screen("com.eldavel.ui.SubmitReportActivity")
            .putExtra("extra-report", task.getParcelableExtra<Parcelable>("extra-report")))
        click(submit, "uploadButton")
        settle()
        val sites = get("warning/site").getAsJsonArray("data")
        val site = sites.last().asJsonObject
        assertEquals("2.5", site.get("section").asString)

        val detail = open(screen("com.eldavel.ui.DetailWarningSiteActivity")
            .putExtra("extra-report-id", site.get("warning_id").asInt))
        assertTrue(texts(detail).any { it.contains("2.5") })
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
