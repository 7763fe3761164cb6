/*
 * Checks whether every permission in the fragment's list is granted, then passes that result to
 * the fragment's create-report navigation.
 */
package com.eldavel.ui.fragment

import com.eldavel.util.PermissionManager
import kotlin.jvm.functions.Function0

private class CreateReportAction(private val fragment: WarningFragment): Function0<Unit> {
    override fun invoke() {
        val permissionsAllGranted = PermissionManager.areAllGranted(
            fragment.requireActivity(),
            fragment.permissionList()
        )
        fragment.navigateToCreateReportPage(permissionsAllGranted)
    }
}
