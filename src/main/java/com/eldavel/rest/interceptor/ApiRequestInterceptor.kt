/*
 * Adds headers to each outgoing OkHttp request, sends it on, and returns the response unchanged
 * after acting on two status codes. Session data comes from PreferenceProvider. A 401 clears that
 * session and posts a LogoutEvent, and a 426 opens the app-update screen.
 */
package com.eldavel.rest.interceptor

import android.content.Context
import android.content.Intent
import com.eldavel.db.PreferenceProvider
import com.eldavel.entity.LogoutEvent
import com.eldavel.util.IntentFactory
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

class ApiRequestInterceptor @Inject constructor(
        private val preferences: PreferenceProvider,
        private val context: Context,
        private val intentFactory: IntentFactory) : Interceptor {

    /**
     * Copies the request and appends headers to it. addHeader keeps any header with the same name
     * that is already there. Auth, version, content type and the push token are sent only while a
     * logged-in user is stored.
     */
    private fun request(request: Request) = request.newBuilder().apply {
        preferences.loggedUser?.let {
            addHeader("Authorization", "Bearer ${it.getAccessToken()}")
            addHeader("X-App-Version", "2.0.2")
            addHeader(HEADER_CONTENT_TYPE, "application/json")
            preferences.pushyToken?.let { token -> addHeader(HEADER_PUSHY_TOKEN, token) }
        }
        val language = preferences.appLanguage
        // Any stored language other than "ms", null included, is sent as "english".
        addHeader(HEADER_APP_LANGUAGE, if (language == "ms") "malay" else "english")
    }.build()

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(request(chain.request()))

        if (response.code == 401) {
            preferences.logout()
            EventBus.getDefault().post(LogoutEvent(true))
        } else if (response.code == 426) {
            val intent = intentFactory.createIntentAppUpdateActivity(context)
            // Starting an activity from a non-Activity context needs the new-task flag.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        return response
    }

    companion object {
        private const val HEADER_APP_LANGUAGE = "app-language"
        private const val HEADER_PUSHY_TOKEN = "pushy-token"
        private const val HEADER_CONTENT_TYPE = "Content-Type"
    }
}
