/*
 * Click handler that asks the given activity to show the feedback input.
 */
package com.eldavel.ui

internal class ShowFeedbackInputAction(
    private val activity: DetailWarningInboxActivity,
) : () -> Unit {
    override operator fun invoke() {
        activity.showFeedbackInput()
    }
}
