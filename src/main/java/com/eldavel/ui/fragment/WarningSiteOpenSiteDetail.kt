/*
 * A no-argument callback that passes its captured remote report to the fragment's site detail
 * opener.
 */
package com.eldavel.ui.fragment

import com.eldavel.entity.RemoteReport

internal class WarningSiteOpenSiteDetail(
    private val fragment: WarningFragment,
    private val report: RemoteReport
) : () -> Unit {
    override fun invoke() {
        fragment.openSiteDetail(report)
    }
}
