/*
 * Passes a fund picked in a bottom sheet list to the activity as a draft edit that sets only the
 * program id, tagged with the given type id.
 */
package com.eldavel.ui

import com.eldavel.bottomsheet.ListBottomSheet
import com.eldavel.entity.CommonIdNameItem
import com.eldavel.rest.body.EditPeriodicBody

class PeriodicTaskViewActivityFundSelection(private val typeId: String, private val activity: PeriodicTaskViewActivity) : ListBottomSheet.BottomSheetListener<CommonIdNameItem> {
  override fun onBottomSheetItemClicked(data: CommonIdNameItem) {
    var body = EditPeriodicBody(typeId, activity.periodicId)
    body.programId = data.itemId
    activity.editPeriodicDraft(body)
  }
}
