/*
 * Adds location tracking to the base activity. onCreate builds an AppLocation in the mode
 * onlyOneTime() chooses, and startLocationUpdate() starts it. Each success keeps the newest fix
 * and publishes it through LiveData.
 */
package com.eldavel.base

import android.location.Location
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.eldavel.location.AppLocation
import java.util.ArrayList
import timber.log.Timber

abstract class BaseComposeLocationActivity : BaseComposeActivity(), AppLocation.Callback {
    private var latestLocation: Location? = null
    private var locationLiveData = MutableLiveData<Location?>()
    private var airLocation: AppLocation? = null
    abstract fun onlyOneTime(): Boolean
    abstract fun onContinuesUpdate(location: Location?)
    fun startLocationUpdate() {
        airLocation?.start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created only after super.onCreate, so startLocationUpdate() called earlier does nothing.
        airLocation = AppLocation(this, this, onlyOneTime())
    }

    override fun onSuccess(locations: ArrayList<Location>) {
        if (locations.isNotEmpty()) {
            // The last element is taken as the newest fix. An empty list leaves the stored
            // location unchanged.
            val location = locations[locations.size - 1]
            latestLocation = location
            locationLiveData.postValue(latestLocation)
            if (!onlyOneTime()) onContinuesUpdate(latestLocation)
        }
    }

    override fun onFailure(locationFailedEnum: AppLocation.LocationFailedEnum) {
        Timber.d("Failed ${locationFailedEnum.name}")
    }

    fun latestLocation(): Location? {
        return latestLocation
    }
    fun latestLocationLiveData(): LiveData<Location?> {
        return locationLiveData
    }
}
