/*
 * Callback that delegates to the activity's createDisasterReport when invoked.
 */
package com.eldavel.ui

class CreateDisasterAction(
    private val activity: DisasterActivity,
) : () -> Unit {
    override fun invoke() {
        activity.createDisasterReport()
    }
}
