/*
 * Requests a fixed set of runtime permissions and reports the result through a callback. It must
 * be added as a lifecycle observer before the owner starts: onCreate registers the result
 * launcher, and request() does nothing while that launcher is null. After the system dialog
 * closes, the grant state is checked again rather than read from the returned map.
 */
package com.eldavel.util

import android.app.Activity
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class PermissionManager(
    private val context: FragmentActivity,
    private val permissions: Array<String>,
    private val callback: PermissionCallback?
) : DefaultLifecycleObserver {

    companion object {
        /**
         * Grant check for any activity; an empty array counts as all granted.
         */
        fun areAllGranted(activity: Activity, permissions: Array<String>): Boolean =
            permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }
    }

    private var permissionLauncher: ActivityResultLauncher<Array<String>>? = null

    /**
     * True when a permission is missing and no rationale is to be shown, which after a request
     * means the user declined it for good.
     */
    private fun checkAnyDeniedPermission(): Boolean =
        permissions.any {
            ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
                    && !ActivityCompat.shouldShowRequestPermissionRationale(context, it)
        }

    private fun checkGrantedPermission(): Boolean =
        permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        permissionLauncher = context.activityResultRegistry.register(
            "permission", owner, ActivityResultContracts.RequestMultiplePermissions()
        ) {
            // Example: with one permission granted and one denied but still showing a rationale,
            // neither check holds, so onAnyNotGranted runs.
            when {
                checkGrantedPermission() -> callback?.onAllGranted()
                checkAnyDeniedPermission() -> callback?.onAnyDeny()
                else -> callback?.onAnyNotGranted()
            }
        }
    }

    fun request() {
        // Nothing to ask for, or everything already granted, reports success at once without
        // showing a dialog.
        if (permissions.isEmpty() || checkGrantedPermission()) callback?.onAllGranted()
        else permissionLauncher?.launch(permissions)
    }

    interface PermissionCallback {
        fun onAllGranted()
        fun onAnyDeny()
        fun onAnyNotGranted()
    }

}
