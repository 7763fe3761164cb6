/*
 * Decides the first screen at app launch while the system splash screen stays up. It stores a
 * default AppConfig in preferences when none exists. If the launching intent has a deep link whose
 * first path segment is "link" or "api", it hands the link to IntentFactory, which builds a task
 * stack that depends on whether a user is logged in. If that stack is empty or no deep link
 * matches, it opens the main screen for a stored user and the login screen otherwise. Every path
 * ends by finishing this activity.
 */
package com.eldavel.ui

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.eldavel.db.PreferenceProvider
import com.eldavel.entity.AppConfig
import com.eldavel.util.IntentFactory
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import timber.log.Timber

@SuppressLint("CustomSplashScreen")
class SplashActivity : AppCompatActivity(), HasAndroidInjector {
    @Inject
    lateinit var intentFactory: IntentFactory

    @Inject
    lateinit var preferenceProvider: PreferenceProvider

    /**
     * Picks main or login from whether preferences hold a logged-in user, then finishes so that
     * back does not return to the splash.
     */
    private fun navigateToNextPage() {
        val intent = if (preferenceProvider.loggedUser != null) {
            intentFactory.createIntentMainActivity(this)
        } else {
            intentFactory.createIntentLoginActivity(this, null)
        }
        startActivity(intent)
        finish()
    }

    override fun androidInjector(): AndroidInjector<Any>?  = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen is called before super.onCreate, which the AndroidX splash screen
        // library expects.
        val splashScreen = installSplashScreen()
        super.onCreate(savedInstanceState)

        val landingPageImages = mutableListOf<String>()
        landingPageImages.add("https://assets.example/landing/app-landing-1.svg")
        landingPageImages.add("https://assets.example/landing/app-landing-2.svg")
        landingPageImages.add("https://assets.example/landing/app-landing-3.svg")
        val tempAppConfig = AppConfig(
            supportPhone = "60123450000",
            backgroundAuthPhoto = "https://images.example/auth.jpg",
            landingImages = landingPageImages
        )
        // The default config is written only when nothing is stored, so an existing config is
        // never overwritten.
        if (preferenceProvider.appConfig == null) {
            preferenceProvider.appConfig = tempAppConfig
        }

        //keep showing the splash screen until user is determined
        splashScreen.setKeepOnScreenCondition { true }

        if ((intent?.data != null)) {
            val deeplinkData = intent.data
            Timber.d("deep link : $deeplinkData")

            // For example, a link with path "/link/abc" has segments ["link", "abc"] and matches,
            // while a link with an empty path or a first segment of "home" falls through to normal
            // navigation.
            if ((intent.data?.authority != null) && intent.data?.pathSegments?.size!! > 0 && ((intent.data?.pathSegments?.get(0) == "link") || (intent.data?.pathSegments?.get(0) == "api"))) {
                Timber.d("Deeplink : " + intent.data)
                val taskStackBuilder = intentFactory.createIntentForDeepLink(
                    this,
                    deeplinkData,
                    preferenceProvider.loggedUser != null
                )
                // An empty stack means no screen fits the link, so control falls through to the
                // normal main-or-login choice.
                if (taskStackBuilder.intentCount > 0) {
                    taskStackBuilder.startActivities()
                    finish()
                    // The return stops navigateToNextPage from also starting an activity after the
                    // deep-link stack has been launched.
                    return
                }
            }
        }

        navigateToNextPage()
    }
}
