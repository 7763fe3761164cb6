package com.eldavel.location.helper

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import java.lang.ref.WeakReference

/**
 * Helper class for Google Play services
 *
 * @property activityReference Weak reference of given fragment activity.
 * @property onSuccess Optional, trailing lambda to accept one time action for the result success event.
 * @property onFailure Optional, trailing lambda to accept one time action for the result failed event.
 * */
class GooglePlayApiHelper(
        activity: FragmentActivity,
        private val onSuccess: (() -> Unit)?,
        private val onFailure: (() -> Unit)?
) {

    companion object

    private val activityReference: WeakReference<FragmentActivity> = WeakReference(activity)
    private var launcher: ActivityResultLauncher<Intent>


    /**
     * Registration must happen before the activity reaches STARTED, so this helper has to be built
     * while the activity is being created.
     */
    init {
        // register result launcher; any result of the resolution screen is reported as a failure
        launcher = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onFailure?.invoke()
        }
    }

    /**
     * Does nothing, and calls neither callback, once the activity has been released.
     */
    fun makeItAvailable() {
        // checking whether Google Play services are available or need to be updated
        val activity = activityReference.get() ?: return
        // When the error has no resolution intent, neither callback is invoked.
        GoogleApiAvailability.getInstance()
            .isGooglePlayServicesAvailable(activity).also {
                when (it) {
                    ConnectionResult.SUCCESS -> {
                        // Called synchronously when services are already usable; no screen is
                        // shown.
                        onSuccess?.invoke()
                    }
                    else -> {
                        // Attempt to resolve error intents.
                        GoogleApiAvailability.getInstance()
                            .getErrorResolutionIntent(
                                activity,
                                it,
                                null
                            )?.let { dialogIntent ->
                                launcher.launch(dialogIntent)
                            }
                    }
                }
            }

    }

}
