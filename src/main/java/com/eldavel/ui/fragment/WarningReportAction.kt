/*
 * Refresh callback that asks the fragment to reload its warning report.
 */
package com.eldavel.ui.fragment

import kotlin.jvm.functions.Function0

internal class WarningReportAction(private val fragment: WarningFragment): Function0<Unit> {
    override fun invoke() {
        fragment.getWarningReport()
    }
}
