package com.eldavel.ui

import H0.H1_2
import H0.w0_2
import Nb.K_2
import com.eldavel.presentation.TrackingMode

// Applies the stored mode index, when present, to the tracking mode state.
internal suspend fun K_2.syncTrackingMode(
    modeState: H1_2<Int?>,
    trackingMode: w0_2<TrackingMode>
): Unit {
    // The stored index must lie within TrackingMode.values(); any other value throws.
    if (TrackingActivity.modeState(modeState) != null) {
        TrackingActivity.setTrackingMode(
            trackingMode,
            TrackingMode.values()[TrackingActivity.modeState(modeState)!!]
        )
    }
}
