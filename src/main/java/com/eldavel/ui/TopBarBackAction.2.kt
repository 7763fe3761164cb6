/*
 * Closes the statistics screen by finishing the given activity.
 */
package com.eldavel.ui

internal class TopBarBackAction(
    private val activity: ReportStatisticActivity,
) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
