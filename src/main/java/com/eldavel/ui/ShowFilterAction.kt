/*
 * Callback that asks the activity to show its filter fragment.
 */
package com.eldavel.ui

class ShowFilterAction(
    private val activity: DisasterActivity,
) : () -> Unit {
    override fun invoke() {
        activity.showFilterFragment()
    }
}
