/*
 * Holds one tracking snapshot: mode, display-ready distance, time and speed strings, and raw
 * seconds.
 */
package com.eldavel.tracking

import com.eldavel.presentation.TrackingMode

data class TrackingState (
    val mode: TrackingMode = TrackingMode.Idle,
    val distance: String = "0.00",
    val timeSecond: String = "00:00:00",
    val second:Long = 0L,
    val speed:String = "0"
)
