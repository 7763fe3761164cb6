package com.eldavel

import android.preference.PreferenceManager
import android.view.View
import android.widget.EditText
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.eldavel.ReportScreens.click
import com.eldavel.ReportScreens.get
import com.eldavel.ReportScreens.id
import com.eldavel.ReportScreens.open
import com.eldavel.ReportScreens.screen
import com.eldavel.ReportScreens.texts
import com.eldavel.ui.fragment.ProfileFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Main's profile tab against the backend stand-in: a name edit is kept at the backend
 * with the user still logged in, the signature pad waits for a drawing, logout leads back to Login,
 * and a new phone number is verified with the code the backend sends, a report's bell makes a
 * subscription that the notification settings list and delete by a tap; the login's QR button, once the camera is allowed,
 * opens the scanner.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {

    @After
    fun closeWindows() = FormScreens.closeWindows()

    @Test
    fun nameAndPhoneAreKeptAndLogoutLeadsToLogin() {
        ReportScreens.logIn("123000161")
        val main = open(screen("com.eldavel.ui.MainActivity")) as FragmentActivity
        click(main, "nav_profile")
        FormScreens.tap(main.getString(R.string.label_name))
        val names = (main.supportFragmentManager.fragments.first { it is ProfileFragment }
            .childFragmentManager.findFragmentByTag("edit-username") as DialogFragment).requireView()
        names.findViewById<EditText>(id("firstNameEditText")).setText("Aina")
        names.findViewById<EditText>(id("lastNameEditText")).setText("Rahman")
        ReportScreens.touch(names.findViewById(id("editButton")))
        assertEquals("Aina Rahman", get("navigation/indicator").getAsJsonObject("data").get("header_title").asString)
        assertTrue(texts(main).contains("Aina Rahman"))
        assertNull(shadowOf(main).nextStartedActivity)
        FormScreens.tap("qr code login")   // the camera is asked for first
        ReportScreens.allow(main)
        assertEquals("com.eldavel.ui.QRCodeScannerActivity", shadowOf(main).nextStartedActivity.component!!.className)

        // The signature row opens the pad with Update disabled until something is drawn, and no spinner.
        FormScreens.tap(main.getString(R.string.label_signature))
        val pad = open(shadowOf(main).nextStartedActivity)
        assertFalse(pad.findViewById<View>(id("updateButton")).isEnabled)
        assertFalse(pad.findViewById<View>(id("progressBar")).isShown)

        // The phone row's sheet asks the backend for a code (it sent none before), which verifies the new number.
        FormScreens.tap(main.getString(R.string.label_phone_number))
        FormScreens.fill(0, "123000162")
        val code = ReportScreens.printedCode { FormScreens.tap(main.getString(R.string.send_verification_code)) }
        open(shadowOf(main).nextStartedActivity)
        FormScreens.fill(0, code)
        assertTrue(texts(main).contains("+60123000162"))

        // A report's bell subscribes to its district's reports, which the notification settings then list.
        val detail = open(screen("com.eldavel.ui.DetailReportActivity").putExtra("extra-report-id", FormScreens.report(route = 1)))
        val bar = ReportScreens.roots(detail.window.decorView).flatMap { ReportScreens.all(it) }.filter { it.config.getOrNull(SemanticsProperties.Role) == Role.Button }
        val bell = bar.filter { it.boundsInRoot.top == bar.minOf { b -> b.boundsInRoot.top } }.sortedBy { it.boundsInRoot.left }.elementAt(1)   // back, bell, share
        click(detail.window.decorView) { it.id == bell.id }
        val sheet = (detail as FragmentActivity).supportFragmentManager.findFragmentByTag("notif-option") as DialogFragment
        ReportScreens.touch(sheet.requireView().findViewById<View>(id("locationItem")).findViewById(id("menu_switch")))   // the district's switch
        ReportScreens.touch(sheet.requireView().findViewById(id("saveButton")))
        val settings = open(screen("com.eldavel.ui.NotificationSettingsActivity"))
        assertTrue(FormScreens.viewTexts(settings.findViewById(id("notifRecyclerView"))).contains("River District"))
        // A tap where its row's delete button shows, then the sheet's delete, removes it at the backend and from the list.
        ReportScreens.touch(settings.findViewById(id("deleteButton")))
        ReportScreens.touch(ReportScreens.dialog(settings, "confirmation-dialog").requireView().findViewById(id("yesButton")))
        assertEquals(0, get("user/subscribe").getAsJsonArray("district").size())
        assertFalse(FormScreens.viewTexts(settings.findViewById(id("notifRecyclerView"))).contains("River District"))
        FormScreens.tap(main.getString(R.string.title_log_out))
        ReportScreens.confirm()
        assertEquals("com.eldavel.ui.LoginActivity", shadowOf(main).nextStartedActivity.component!!.className)
        assertNull(PreferenceManager.getDefaultSharedPreferences(main).getString("key_user", null))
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
