package com.eldavel.ui.fragment

import H0.s0_2
import kotlin.jvm.internal.Lambda

class BranchSelectionClick(private val fragment: ProfileFragment, private val fetchMode: s0_2) :
    Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // No branches loaded yet: remember the pending mode and fetch them first
        if (fragment.companyViewModel.listBranchState.isEmpty()) {
            // Value 1 marks branches as pending. Positions use 2, so these values must stay
            // distinct.
            ProfileFragment.`ProfileUiContent$lambda$4`(this.fetchMode, 1)
            // Both the branch and position lists are loaded through this same call.
            fragment.companyViewModel.fetchUserRole()
        } else {
            fragment.openBranchSelection()
        }
    }
}
