/*
 * Passes a status picked in a bottom sheet list to the activity as a draft edit that sets only the
 * work status id, tagged with the given type id.
 */
package com.eldavel.ui

import com.eldavel.bottomsheet.ListBottomSheet
import com.eldavel.entity.CommonIdNameItem
import com.eldavel.rest.body.EditPeriodicBody

class PeriodicTaskViewActivityStatusSelection(private val typeId: String, private val activity: PeriodicTaskViewActivity) : ListBottomSheet.BottomSheetListener<CommonIdNameItem> {
  override fun onBottomSheetItemClicked(data: CommonIdNameItem) {
    var body = EditPeriodicBody(typeId, activity.periodicId)
    body.workStatusId = data.itemId
    activity.editPeriodicDraft(body)
  }
}
