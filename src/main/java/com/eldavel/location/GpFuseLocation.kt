/*
 * Sends device locations from the fused location provider to an AppLocation.Callback. A run starts
 * by reading the last known location: a hit is reported at once, and a one-time request ends
 * there, while a miss, a failure or a repeating request adds a lifecycle observer that starts live
 * updates on resume and removes them on pause. The locationOptimizationHelper getter builds a new
 * helper on each access, with getFusedLocation as one action and the failure forwarding as the
 * other.
 */
package com.eldavel.location

import android.annotation.SuppressLint
import android.location.Location
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.eldavel.location.helper.GpLocationOptimizationHelper

@SuppressLint("MissingPermission")
class GpFuseLocation(
    private val activity: FragmentActivity,
    private val callback: AppLocation.Callback?,
    private val isOneTimeRequest: Boolean,
    private val locationInterval: Long,
    private val locationFastestInterval: Long,

    ) : LocationCallback() {

    private val fusedLocationClient: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(activity)
    }

    /**
     * An observer added to an activity that is already resumed still gets onResume, so updates
     * start right away.
     */
    private fun addLifecycleListener() {
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onPause(owner: LifecycleOwner) {
                super.onPause(owner)
                // The qualified this is needed because a plain this here is the observer object,
                // not the registered LocationCallback.
                fusedLocationClient.removeLocationUpdates(this@GpFuseLocation)
            }

            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                requestLocationUpdates()
            }
        })
    }

    private fun getFusedLocation() {
        fusedLocationClient.lastLocation.addOnSuccessListener { location ->
            if (location != null) {
                callback?.onSuccess(arrayListOf(location))
                if (!isOneTimeRequest) {
                    addLifecycleListener()
                }
            } else {
                addLifecycleListener()
            }
        }.addOnFailureListener {
            addLifecycleListener()
        }
    }

    // region    -----  Location Optimization -----
    val locationOptimizationHelper: GpLocationOptimizationHelper
        get() = GpLocationOptimizationHelper(activity, locationInterval, locationFastestInterval, isOneTimeRequest,
            { getFusedLocation() },
            { locationFailedEnum ->
                callback?.onFailure(locationFailedEnum)
            }
        )
    // endregion

    override fun onLocationAvailability(locationAvailability: LocationAvailability) {
        // Stops updates while no location is available; the next onResume registers them again.
        if (!locationAvailability.isLocationAvailable) {
            fusedLocationClient.removeLocationUpdates(this)
        }
    }

    override fun onLocationResult(locationResult: LocationResult) {
        callback?.onSuccess(locationResult.locations as ArrayList<Location>)
    }

    /**
     * Results come back on the main looper, so the callback runs on the UI thread.
     */
    fun requestLocationUpdates() {
        fusedLocationClient.requestLocationUpdates(
            GpLocationOptimizationHelper.getLocationRequest(locationInterval, locationFastestInterval, isOneTimeRequest), this@GpFuseLocation, Looper.getMainLooper()
        )
    }
}
