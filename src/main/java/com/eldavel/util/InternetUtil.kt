/*
 * Publishes whether the device has internet access as a Boolean LiveData. init must store the
 * ConnectivityManager first; without it, every other member fails on the unset lateinit. The first
 * observer triggers onActive, which seeds the value from the current network and then follows
 * default-network changes. Losing the last observer unregisters the callback.
 */
package com.eldavel.util

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.lifecycle.LiveData

/**
 * Connection state: [isInternetOn] reads it now; observers get true or false as the default
 * network comes and goes. [init] must run first (EldaVelApplication.onCreate).
 */
object InternetUtil : LiveData<Boolean>() {

    private lateinit var connectivityManager: ConnectivityManager

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        // postValue lets these callbacks update the value from a thread other than the main one.
        override fun onAvailable(network: Network) = postValue(true)

        override fun onLost(network: Network) = postValue(false)
    }

    fun init(application: Application) {
        connectivityManager =
            application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    /**
     * No active network, or no capabilities for it, gives false.
     */
    fun isInternetOn(): Boolean {
        val capabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    override fun onActive() {
        // Seeding before registering gives new observers a value at once, before any network
        // change arrives.
        value = isInternetOn()
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
    }

    override fun onInactive() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }
}
