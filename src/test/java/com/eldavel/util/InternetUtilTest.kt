/*
 * Checks InternetUtil.isInternetOn against connectivity faked through Robolectric's
 * ConnectivityManager shadow: it reports online when the active network's capabilities include
 * NET_CAPABILITY_INTERNET, and offline without that capability or without an active network.
 * init(app) runs before each test.
 */
package com.eldavel.util

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InternetUtilTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val connectivityManager = app.getSystemService(ConnectivityManager::class.java)!!

    @Before
    fun setUp() = InternetUtil.init(app)

    @Test
    fun onlineWhenTheActiveNetworkReachesTheInternet() {
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // The capabilities are attached to whichever network the manager reports as active.
        shadowOf(connectivityManager).setNetworkCapabilities(connectivityManager.activeNetwork, capabilities)

        assertTrue(InternetUtil.isInternetOn())
    }

    @Test
    fun offlineWhenTheActiveNetworkHasNoInternet() {
        shadowOf(connectivityManager)
            .setNetworkCapabilities(connectivityManager.activeNetwork, ShadowNetworkCapabilities.newInstance())

        assertFalse(InternetUtil.isInternetOn())
    }

    @Test
    fun offlineWithoutAnActiveNetwork() {
        // With the active network info cleared, the check must report offline rather than throw.
        shadowOf(connectivityManager).setActiveNetworkInfo(null)

        assertFalse(InternetUtil.isInternetOn())
    }
}
