/*
 * Click handler bound to one Report, which it passes to the fragment's openReportTask.
 */
package com.eldavel.ui.fragment

import com.eldavel.entity.Report

internal class HomeFragmentHomeScreen3371(
    private val fragment: HomeFragment,
    private val report: Report
) : () -> Unit {
    override fun invoke() {
        fragment.openReportTask(report)
    }
}
