/*
 * Exposes as LiveData whether the app's notifications are enabled, and recomputes that each time
 * an observer becomes active.
 */
package com.eldavel.util

import android.app.NotificationManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject

class LiveNotificationSetting @Inject constructor(
    private val managerCompat: NotificationManagerCompat
) : MutableLiveData<Boolean>() {

    init {
        value = areNotificationsEnabled(managerCompat)
    }

    private fun areNotificationsEnabled(compat: NotificationManagerCompat): Boolean {
        // On Android O and later, any channel set to IMPORTANCE_NONE counts as notifications being
        // off.
        return compat.areNotificationsEnabled() && (Build.VERSION.SDK_INT < Build.VERSION_CODES.O ||
                compat.notificationChannels.firstOrNull {
                    it.importance == NotificationManager.IMPORTANCE_NONE
                } == null)
    }

    override fun onActive() {
        super.onActive()
        value = areNotificationsEnabled(managerCompat)
    }
}
