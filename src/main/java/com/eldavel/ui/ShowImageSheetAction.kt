/*
 * Day-taking action that opens the activity's image bottom sheet for the given program day.
 */
package com.eldavel.ui

import com.eldavel.entity.ProgramDays

internal class ShowImageSheetAction(private val activity: DetailProgramActivity) : (ProgramDays) -> Unit {
    override fun invoke(day: ProgramDays) {
        activity.showImageBottomSheet(day)
    }
}
