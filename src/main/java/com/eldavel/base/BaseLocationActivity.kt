/*
 * Base activity that requests device location through AppLocation and passes the result to
 * subclasses. onCreate builds AppLocation with this activity as its callback and with the
 * subclass's onlyOneTime choice. startLocationUpdate reports the loading state through
 * onRequestLocation and then starts the request. Results arrive in onSuccess, which stores the
 * newest fix and posts it to LiveData, or in onFailure, which can show a message with a retry
 * action.
 */
package com.eldavel.base

import android.location.Location
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.eldavel.R
import com.eldavel.location.AppLocation
import com.eldavel.util.Util
import androidx.viewbinding.ViewBinding
import java.util.ArrayList

abstract class BaseLocationActivity<VB : ViewBinding> : BaseBackActivity<VB>(),
        AppLocation.Callback {

    private var airLocation: AppLocation? = null

    private var latestLocation: Location? = null

    private val locationLiveData: MutableLiveData<Location> = MutableLiveData()

    fun latestLocation(): Location? {
        return latestLocation
    }

    fun latestLocationLiveData(): LiveData<Location> {
        return locationLiveData
    }

    open fun showErrorSnackBar(): Boolean {
        return true
    }

    /**
     * Before onCreate airLocation is still null, so only the loading state is reported and nothing
     * starts.
     */
    fun startLocationUpdate() {
        onRequestLocation(true, false)
        airLocation?.start()
    }

    open fun onRequestLocation(loading: Boolean, failed: Boolean) {

    }

    override fun onFailure(locationFailedEnum: AppLocation.LocationFailedEnum) {
        onRequestLocation(false, true)
        if (showErrorSnackBar()) {
            val message = when (locationFailedEnum) {
                AppLocation.LocationFailedEnum.GOOGLE_PLAY_API_NOT_AVAILABLE -> getString(R.string.error_google_play_service_api_not_available)
                AppLocation.LocationFailedEnum.DEVICE_IN_FLIGHT_MODE -> getString(R.string.error_device_in_flight_mode)
                AppLocation.LocationFailedEnum.COULD_NOT_OPTIMIZE_DEVICE_HARDWARE -> getString(R.string.error_could_not_optimize_device_hardware)
                AppLocation.LocationFailedEnum.HIGH_PRECISION_LOCATION_NA_TRY_AGAIN_PREFERABLY_WITH_NETWORK_CONNECTIVITY -> getString(R.string.error_high_precision_location_na_try_again_preferably_with_network_connectivity)
                else -> getString(R.string.try_again_in_some_time)
            }
            // The retry action calls startLocationUpdate again, so the loading state is reported
            // anew before the request restarts.
            Util.showMessage(this, message, R.string.retry) {
                startLocationUpdate()
            }
        }
    }

    override fun onSuccess(locations: ArrayList<Location>) {
        onRequestLocation(false, false)
        if (locations.isNotEmpty()) {
            // The last entry is taken as the newest, so for three locations index 2 is used.
            this.latestLocation = locations[locations.size - 1]
            // postValue hands the value to the main thread, so observers receive it there.
            this.locationLiveData.postValue(latestLocation)

            if (!onlyOneTime()) {
                onContinuesUpdate(this.latestLocation)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onlyOneTime is read once here, so a subclass's answer must not depend on state that is
        // set after super.onCreate.
        airLocation = AppLocation(this, this, onlyOneTime())
    }

    abstract fun onlyOneTime(): Boolean

    abstract fun onContinuesUpdate(location: Location?)

}
