/*
 * Checks ApiRequestInterceptor in an OkHttp chain whose next interceptor records the request it
 * receives and answers with a chosen status code, so no network is used. Before each test a user
 * with access token "token-7", a push token and the language "ms" are stored in
 * PreferenceProvider; the recorded request shows which headers were added. A 401 answer clears the
 * stored user, and a 426 answer starts the activity named by the intent the IntentFactory proxy
 * returns.
 */
package com.eldavel.rest.interceptor

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.credentials.CredentialManager
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import com.eldavel.db.PreferenceProvider
import com.eldavel.entity.User
import com.eldavel.service.DownloadModelHelper
import com.eldavel.ui.AppUpdateActivity
import com.eldavel.util.IntentFactory
import com.google.gson.Gson
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/** The headers ApiRequestInterceptor adds for a logged-in user; a 401 logs out, a 426 opens the update screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiRequestInterceptorTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val gson = Gson()
    private val preferences = PreferenceProvider(app, CredentialManager.create(app),
        PreferenceManager.getDefaultSharedPreferences(app), gson, DownloadModelHelper(app))

    // Only the update screen's intent is asked for (IntentFactoryImpl enters with the Dagger graph).
    private val intents = Proxy.newProxyInstance(IntentFactory::class.java.classLoader, arrayOf(IntentFactory::class.java)) { _, method, args ->
        if (method.name == "createIntentAppUpdateActivity") Intent(args[0] as Context, AppUpdateActivity::class.java) else null
    } as IntentFactory
    /**
     * The request as ApiRequestInterceptor passed it on, headers included.
     */
    private var sent: Request? = null

    /**
     * Interceptors run in the order added, so the recorder sees the request after
     * ApiRequestInterceptor changed it, and the response flows back through ApiRequestInterceptor.
     */
    private fun call(code: Int): Response = OkHttpClient.Builder()
        .addInterceptor(ApiRequestInterceptor(preferences, app, intents))
        .addInterceptor { chain ->
            sent = chain.request()
            // OkHttp's Response.Builder requires a request, protocol, code and message, so each is
            // set even though the message is empty.
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("")
                .body("".toResponseBody()).build()
        }
        .build().newCall(Request.Builder().url("http://localhost/api/report").build()).execute()

    @Before
    fun logIn() {
        // Only user_id and access_token are given; the token becomes the Bearer value.
        preferences.loggedUser = gson.fromJson("""{"user_id":"7","access_token":"token-7"}""", User::class.java)
        preferences.pushyToken = "push-1"
        preferences.appLanguage = "ms"
    }

    @Test
    fun headersOfALoggedInUser() {
        call(200)
        assertEquals("Bearer token-7", sent!!.header("Authorization"))
        assertEquals("push-1", sent!!.header("pushy-token"))
        // The stored language "ms" is sent as "malay".
        assertEquals("malay", sent!!.header("app-language"))
        // A 200 answer keeps the user logged in.
        assertNotNull(preferences.loggedUser)
    }

    @Test
    fun a401LogsOutAndA426OpensTheUpdateScreen() {
        call(401)
        assertNull(preferences.loggedUser)
        // The same preferences serve the 426 call, now without a user.
        call(426)
        // nextStartedActivity takes the activity the shadow application recorded as started, which
        // must be AppUpdateActivity.
        assertEquals(AppUpdateActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
