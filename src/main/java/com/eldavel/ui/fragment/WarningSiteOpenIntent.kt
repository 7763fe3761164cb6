/*
 * A captured callback that starts the site task activity for its report, building the intent from
 * the fragment's context. It throws if the fragment is detached.
 */
package com.eldavel.ui.fragment

import com.eldavel.entity.Report

internal class WarningSiteOpenIntent(
    private val fragment: WarningFragment,
    private val report: Report
) : () -> Unit {
    override fun invoke() {
        fragment.startActivity(
            fragment.intentFactory.createIntentWarningSiteTaskActivity(fragment.requireContext(), report)
        )
    }
}
