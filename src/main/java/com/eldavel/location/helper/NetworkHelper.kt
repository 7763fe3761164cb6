/*
 * Reports whether airplane mode is on, read from the global system settings.
 */
package com.eldavel.location.helper

import android.content.Context
import android.provider.Settings

object NetworkHelper {
    /**
     * Any nonzero value counts as on; if the setting is absent, the default 0 gives false.
     */
    fun isInFlightMode(appContext: Context): Boolean {
        return Settings.Global.getInt(appContext.contentResolver,
            Settings.Global.AIRPLANE_MODE_ON, 0) != 0
    }
}
