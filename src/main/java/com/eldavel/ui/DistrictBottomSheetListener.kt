/*
 * Handles a district tap by finding the entry with the same id in the given list and opening route
 * selection for it; unmatched ids are ignored.
 */
package com.eldavel.ui

import com.eldavel.bottomsheet.ListBottomSheet
import com.eldavel.entity.RemoteDistrict

class DistrictBottomSheetListener(private val selectedDistrict : List<RemoteDistrict>, private val activity: TrackingRouteActivity): ListBottomSheet.BottomSheetListener<RemoteDistrict> {
    override fun onBottomSheetItemClicked(data: RemoteDistrict) {
        selectedDistrict.firstOrNull { it.districtId == data.districtId }?.also {
            activity.openRouteSelection(it)
        }
    }

}
