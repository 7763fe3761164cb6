/*
 * Builds a click callback for a Report that opens its detail through the fragment.
 */
package com.eldavel.ui.fragment

import com.eldavel.entity.Report

internal fun DraftReportClick(
    fragment: HomeFragment,
    item: Report
): () -> Unit = {
    fragment.openDetailReport(item)
}
