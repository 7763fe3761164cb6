/*
 * Closes the activity when invoked, for use as a click callback.
 */
package com.eldavel.ui

class FinishAction(private val activity: DetailWarningInboxActivity) : () -> Unit { override fun invoke() = activity.finish() }
