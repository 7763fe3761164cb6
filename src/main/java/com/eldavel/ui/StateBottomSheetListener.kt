/*
 * Handles a state tap by finding the state with the same id in the given list and showing that
 * state's districts; unmatched ids are ignored.
 */
package com.eldavel.ui

import com.eldavel.bottomsheet.ListBottomSheet
import com.eldavel.entity.RemoteState

class StateBottomSheetListener(private val stateList: List<RemoteState>, private val activity: TrackingRouteActivity) : ListBottomSheet.BottomSheetListener<RemoteState> {
    override fun onBottomSheetItemClicked(data: RemoteState) {
        stateList.firstOrNull { it.stateId == data.stateId }?.also {
            activity.showDistrictBottomSheet(it.remoteDistricts)
        }
    }
}
