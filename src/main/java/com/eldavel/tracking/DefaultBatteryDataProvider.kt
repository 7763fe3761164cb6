package com.eldavel.tracking

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import javax.inject.Inject

/**
 * Reads the sticky battery broadcast: the charge level in percent and whether the device is
 * charging. Both are null when the broadcast is not available.
 */
class DefaultBatteryDataProvider @Inject constructor(private val context: Context) {

    private fun batteryStatus(): Intent? =
        context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))

    fun getCurrentBatteryPercentage(): Float? {
        val status = batteryStatus() ?: return null
        val level = status.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = status.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
        if (level < 0 || scale <= 0) return null
        return level * 100F / scale
    }

    fun isCharging(): Boolean? {
        val status = batteryStatus() ?: return null
        val chargeStatus = status.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
        return chargeStatus == BatteryManager.BATTERY_STATUS_CHARGING || chargeStatus == BatteryManager.BATTERY_STATUS_FULL
    }
}
