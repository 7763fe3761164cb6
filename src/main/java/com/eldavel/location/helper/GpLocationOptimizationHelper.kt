package com.eldavel.location.helper

import android.app.Activity
import android.content.Context
import android.content.IntentSender
import android.location.LocationManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.Priority
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Task
import com.eldavel.location.AppLocation
import timber.log.Timber
import java.lang.ref.WeakReference

/**
 * Helper for optimizing location permission.
 * This class is going to work with lifecycle aware representation.
 * @param activity Activity to be optimized for location permission request
 * @param intervalMillis Interval time in milli seconds to depict interval of checking.
 * */
class GpLocationOptimizationHelper(
    private val activity: FragmentActivity,
    private val intervalMillis: Long,
    private val minUpdateInterval: Long,
    private val isOneTimeRequest: Boolean,
                                   private val onSuccess: (() -> Unit)?,
                                   private val onFailure: ((error: AppLocation.LocationFailedEnum) -> Unit)?
) : DefaultLifecycleObserver {

    companion object {

        /**
         * Helper method for building a location request as it indicates location interval tracking and other settings.
         * @param intervalMillis Interval in milli seconds for depicting interval of checking.
         * @return A preferable location request is based on our requirement
         * */
        fun getLocationRequest(intervalMillis: Long, minUpdateInterval: Long, isOneTimeAction: Boolean): LocationRequest =
            LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, intervalMillis).also {
                it.setMinUpdateIntervalMillis(minUpdateInterval)
                if (isOneTimeAction) {
                    it.setMaxUpdates(1)
                }
            }.build()
    }

    // Holder for the activity
    private val activityWeakReference = WeakReference(activity)

    // Launcher/Registry for gps location enable/disable service
    private lateinit var senderLauncher: ActivityResultLauncher<IntentSenderRequest>

    /**
     * @param result The result code from given sender.
     * */
    private fun onActivityResult(result: Int) {
        val activity = activityWeakReference.get() ?: return
        // RESULT_OK means the user accepted the settings change.
        if (result == Activity.RESULT_OK) {
            onSuccess?.invoke()
        } else {
            val manager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // A refused or cancelled dialog with GPS already on means high accuracy is still
            // unavailable, so the caller may retry; with GPS off the user declined enabling it.
            if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) onFailure?.invoke(AppLocation.LocationFailedEnum.HIGH_PRECISION_LOCATION_NA_TRY_AGAIN_PREFERABLY_WITH_NETWORK_CONNECTIVITY) else onFailure?.invoke(
                AppLocation.LocationFailedEnum.LOCATION_OPTIMIZATION_PERMISSION_NOT_GRANTED
            )
        }
    }

    /**
     * Main entry point, ask for gps feature access permission.
     * If all good, you're gonna receive a call from provided lambda parameters see [onSuccess] or [onFailure].
     * */
    fun getPermission() {
        // If the activity has been released, neither callback is invoked.
        val activity = activityWeakReference.get() ?: return
        val client: SettingsClient = LocationServices.getSettingsClient(activity)
        val builder: LocationSettingsRequest.Builder = LocationSettingsRequest
            .Builder()
            .addLocationRequest(getLocationRequest(intervalMillis, minUpdateInterval, isOneTimeRequest))
        val task: Task<LocationSettingsResponse> = client.checkLocationSettings(builder.build())

        // Current settings already satisfy the request, so no dialog is needed.
        task.addOnSuccessListener {
            onSuccess?.invoke()
        }

        // Only a ResolvableApiException can be fixed through a system dialog; any other failure is
        // reported at once.
        task.addOnFailureListener { exception: Exception ->
            if (exception is ResolvableApiException) {
                Timber.d("=============${exception.message}")
                // Location settings are not satisfied, but this can be fixed
                // by showing the user a dialog.
                try {
                    // Show the dialog through the registered sender launcher.
                    senderLauncher.launch(IntentSenderRequest.Builder(exception.resolution).build())
                } catch (sendEx: IntentSender.SendIntentException) {
                    Timber.d("=============${sendEx.message}")
                    onFailure?.invoke(AppLocation.LocationFailedEnum.COULD_NOT_OPTIMIZE_DEVICE_HARDWARE)
                }
            } else {
                // No failure is reported once the activity has been released.
                activityWeakReference.get() ?: return@addOnFailureListener
                onFailure?.invoke(AppLocation.LocationFailedEnum.COULD_NOT_OPTIMIZE_DEVICE_HARDWARE)
            }
        }
    }

    // Lifecycle observer callbacks
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // The registry delivers results only while the owner is at least STARTED and drops this
        // registration when the owner is destroyed.
        senderLauncher = activity.activityResultRegistry.register("location-registry",
            owner
            , ActivityResultContracts.StartIntentSenderForResult() // contract
        ) { result ->
            // Handle result
            onActivityResult(result.resultCode)
        }
        activity.lifecycle.addObserver(this)
    }
}
