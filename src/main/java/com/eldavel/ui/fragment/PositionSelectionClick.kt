package com.eldavel.ui.fragment

import H0.s0_2
import kotlin.jvm.internal.Lambda

class PositionSelectionClick(private val fragment: ProfileFragment, private val fetchMode: s0_2) :
    Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // No positions loaded yet: remember the pending mode and fetch them first
        if (fragment.companyViewModel.listCompanyPositionState.isEmpty()) {
            // Value 2 marks positions as pending. Branches use 1, so these values must stay
            // distinct.
            ProfileFragment.`ProfileUiContent$lambda$4`(this.fetchMode, 2)
            // This is the same fetch call that branches use, and it reloads both lists.
            fragment.companyViewModel.fetchUserRole()
        } else {
            fragment.openPositionSelection()
        }
    }
}
