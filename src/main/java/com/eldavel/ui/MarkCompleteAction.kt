/*
 * Click handler that calls markAsComplete on the given activity and holds nothing else.
 */
package com.eldavel.ui

internal class MarkCompleteAction(
    private val activity: DetailWarningInboxActivity,
) : () -> Unit {
    override operator fun invoke() {
        activity.markAsComplete()
    }
}
