/*
 * Looks up a district picked in a bottom sheet by its id in the given list, stores the match on
 * the activity and refills the activity's selected routes before opening route selection.
 */
package com.eldavel.ui

import com.eldavel.bottomsheet.ListBottomSheet
import com.eldavel.entity.RemoteDistrict

/**
 * Selects the clicked district and opens route selection with its user routes.
 */
internal class DistrictSheetListener(
    private val selectedDistrict: List<RemoteDistrict>,
    private val activity: DetailDisasterActivity
) : ListBottomSheet.BottomSheetListener<RemoteDistrict> {
    override fun onBottomSheetItemClicked(data: RemoteDistrict) {
        val district = selectedDistrict.find { x -> x.districtId == data.districtId }
        if (district != null) {
            activity.districtSelected = district
            // Without routes the district is still stored, but the route list is kept and nothing
            // opens.
            if (district.remoteRoutes.isNotEmpty()) {
                activity.selectedRoute.clear()
                activity.selectedRoute.addAll(district.remoteRoutes.filter { x -> x.userRoute })
                activity.openRouteSelection()
            }
        }
    }
}
