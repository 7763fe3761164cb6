/*
 * Runs the checks needed before location updates start and reports the outcome to a callback.
 * start() fails at once on flight mode or a missing fine-location permission. Otherwise
 * GooglePlayApiHelper makes Play services available and then calls the optimization helper's
 * getPermission; a Play services failure is reported as GOOGLE_PLAY_API_NOT_AVAILABLE. Both
 * helpers are created together with the object, and the optimization helper is tied to the
 * activity lifecycle.
 */
package com.eldavel.location

import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.eldavel.location.helper.GooglePlayApiHelper
import com.eldavel.location.helper.NetworkHelper

/**
 * Asks for the device location: checks flight mode, the location permission, Google Play services
 * and the location settings, then reports fixes from [GpFuseLocation] to [callback]. Must be built
 * while the activity is being created (it registers result launchers).
 */
class AppLocation(
    private val activity: FragmentActivity,
    private val callback: Callback?,
    isOneTimeRequest: Boolean,
    locationInterval: Long = 10_000L,
    locationFastestInterval: Long = 5_000L
) {

    /**
     * Reports only the newest fix of each batch; failures are dropped.
     */
    constructor(activity: FragmentActivity, onLocation: (Location) -> Unit, isOneTimeRequest: Boolean) :
            this(activity, object : Callback {
                override fun onSuccess(locations: ArrayList<Location>) {
                    // Only the last location of the batch is passed on; an empty list is ignored.
                    locations.lastOrNull()?.let(onLocation)
                }

                override fun onFailure(locationFailedEnum: LocationFailedEnum) = Unit
            }, isOneTimeRequest)

    enum class LocationFailedEnum {
        DEVICE_IN_FLIGHT_MODE,
        LOCATION_PERMISSION_NOT_GRANTED,
        LOCATION_OPTIMIZATION_PERMISSION_NOT_GRANTED,
        COULD_NOT_OPTIMIZE_DEVICE_HARDWARE,
        GOOGLE_PLAY_API_NOT_AVAILABLE,
        HIGH_PRECISION_LOCATION_NA_TRY_AGAIN_PREFERABLY_WITH_NETWORK_CONNECTIVITY
    }

    interface Callback {
        fun onSuccess(locations: ArrayList<Location>)

        fun onFailure(locationFailedEnum: LocationFailedEnum)
    }

    /**
     * Only the GpFuseLocation's optimization helper is kept. It is added as a lifecycle observer
     * of the activity when this object is built.
     */
    private val optimizationHelper = GpFuseLocation(
        activity, callback, isOneTimeRequest, locationInterval, locationFastestInterval
    ).locationOptimizationHelper.also { activity.lifecycle.addObserver(it) }

    /**
     * On success the optimization helper's getPermission runs next. On failure the callback, if
     * any, gets GOOGLE_PLAY_API_NOT_AVAILABLE.
     */
    private val googlePlayApiHelper = GooglePlayApiHelper(
        activity,
        { optimizationHelper.getPermission() },
        { callback?.onFailure(LocationFailedEnum.GOOGLE_PLAY_API_NOT_AVAILABLE) }
    )

    fun start() {
        when {
            NetworkHelper.isInFlightMode(activity) ->
                callback?.onFailure(LocationFailedEnum.DEVICE_IN_FLIGHT_MODE)

            ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED ->
                callback?.onFailure(LocationFailedEnum.LOCATION_PERMISSION_NOT_GRANTED)

            else -> googlePlayApiHelper.makeItAvailable()
        }
    }
}
