/*
 * Handles a state picked in the list sheet. It finds the matching state in stateList and opens the
 * activity's district sheet with only that state's districts flagged userDistrict.
 */
package com.eldavel.ui

import com.eldavel.bottomsheet.ListBottomSheet
import com.eldavel.entity.RemoteDistrict
import com.eldavel.entity.RemoteState

class StateSelectListener(private val stateList: List<RemoteState>, private val activity: DetailDisasterActivity
) : ListBottomSheet.BottomSheetListener<RemoteState>
{
    override fun onBottomSheetItemClicked(data: RemoteState)
    {
        // The state is matched by stateId, so a clicked item with no matching id in stateList does
        // nothing.
        val state = stateList.find { data.stateId == it.stateId }
        state?.let {
            // The emptiness check runs before filtering, so if no district is flagged userDistrict
            // the sheet still opens, with an empty list.
            if (it.remoteDistricts.isNotEmpty())
            {
                val districtList = arrayListOf<RemoteDistrict>()
                districtList.addAll(it.remoteDistricts.filter { item -> item.userDistrict })
                activity.showDistrictBottomSheet(districtList)
            }
        }
    }
}
