package com.eldavel

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.preference.PreferenceManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A new user logs in by phone or e-mail through the app's own screens (Login, MobileLogin,
 * Validation) against the backend stand-in, which prints the one-time code, and lands on Onboarding
 * with the user and its token stored.
 */
@RunWith(RobolectricTestRunner::class)
class PhoneLoginTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val wait = Duration.ofSeconds(2)

    @Test
    fun phoneLoginReachesOnboarding() {
        val (validation, code) = codeScreen("phone", "123000002")
        setText(find(validation) { it.config.contains(SemanticsActions.SetText) }, code)
        StartHarness.settle(wait)

        val next = shadowOf(validation).nextStartedActivity
        assertEquals("com.eldavel.ui.OnboardingActivity", next.component!!.className)
        val stored = PreferenceManager.getDefaultSharedPreferences(app).getString("key_user", null)
        assertTrue(stored!!.contains("123000002") && stored.contains("access_token"))
    }

    /** By email: a wrong code shows the backend's message and keeps the screen; the printed one logs in. */
    @Test
    fun emailLoginShowsWrongCodeThenReachesOnboarding() {
        val (validation, code) = codeScreen("email", "crew@example.com")
        setText(find(validation) { it.config.contains(SemanticsActions.SetText) }, if (code == "100000") "100001" else "100000")
        // The Snackbar lasts 1.5 s of the looper's clock, which settle() runs past: look while the answer comes.
        assertTrue((1..100).any {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(20)
            snackbarText(validation.window.decorView) == "Wrong or used code"
        })
        assertEquals(null, shadowOf(validation).nextStartedActivity)

        setText(find(validation) { it.config.contains(SemanticsActions.SetText) }, code)
        StartHarness.settle(wait)
        assertEquals("com.eldavel.ui.OnboardingActivity", shadowOf(validation).nextStartedActivity.component!!.className)
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getString("key_user", null)!!.contains("crew@example.com"))
    }

    /** From Login by the button described [via], through MobileLogin asking a code for [who]: Validation and the printed code. */
    private fun codeScreen(via: String, who: String): Pair<Activity, String> {
        val login = StartHarness.open(app, Intent().setClassName(app, "com.eldavel.ui.LoginActivity"))
        StartHarness.settle(wait)
        click(find(login) { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(via) == true })

        val mobileLogin = StartHarness.open(app, shadowOf(login).nextStartedActivity)
        StartHarness.settle(wait)
        setText(find(mobileLogin) { it.config.contains(SemanticsActions.SetText) }, who)
        StartHarness.settle(wait)
        val generate = app.getString(string("btn_text_generate_otp")).uppercase()
        val code = ReportScreens.printedCode { click(find(mobileLogin) { text(it) == generate }); StartHarness.settle(wait) }

        val validation = StartHarness.open(app, shadowOf(mobileLogin).nextStartedActivity)
        StartHarness.settle(wait)
        return validation to code
    }

    /** The text of the Snackbar shown under [view], if any. */
    private fun snackbarText(view: View): String? = when {
        view.id == com.google.android.material.R.id.snackbar_text -> (view as TextView).text.toString()
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { snackbarText(view.getChildAt(it)) }
        else -> null
    }

    @After
    fun closeWindows() = FormScreens.closeWindows()

    private fun string(name: String) = app.resources.getIdentifier(name, "string", app.packageName)

    private fun text(node: SemanticsNode) =
        node.config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text }

    private fun find(activity: Activity, match: (SemanticsNode) -> Boolean): SemanticsNode =
        ReportScreens.roots(activity.window.decorView).flatMap { ReportScreens.all(it) }.first(match)

    /** Clicks the node, or the nearest ancestor that takes clicks (a button around its label). */
    private fun click(node: SemanticsNode) =
        ReportScreens.clickable(node).config[SemanticsActions.OnClick].action!!.invoke()

    private fun setText(node: SemanticsNode, value: String) {
        node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StartHarness.startBackendForApp()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = StartHarness.stopBackend()
    }
}
