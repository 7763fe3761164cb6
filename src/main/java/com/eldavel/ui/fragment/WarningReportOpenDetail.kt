/*
 * A no-argument callback that opens the detail view of the one report it captured.
 */
package com.eldavel.ui.fragment

import com.eldavel.entity.WarningInbox

internal class WarningReportOpenDetail(
    private val fragment: WarningFragment,
    private val report: WarningInbox
) : () -> Unit {
    override fun invoke() {
        fragment.openDetail(report)
    }
}
