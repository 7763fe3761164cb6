/*
 * No-argument action that closes the detail screen by calling finish on the activity.
 */
package com.eldavel.ui

internal class FinishAction(private val activity: DetailProgramActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
