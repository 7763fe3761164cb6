package com.eldavel.ui

import com.eldavel.bottomsheet.TwoLinetListBottomSheet
import com.eldavel.entity.SimpleTwoLineData

/**
 * Hands the sheet a fixed list; initialData returns the same instance on every call.
 */
class SubtitleSheetListener(
    private val list: List<SimpleTwoLineData>
) : TwoLinetListBottomSheet.TwoLineListener<SimpleTwoLineData> {
    override fun initialData(): List<SimpleTwoLineData> = list

    // Selecting an entry has no effect; the sheet only displays the list.
    override fun onItemSelected(data: SimpleTwoLineData) {
    }
}
