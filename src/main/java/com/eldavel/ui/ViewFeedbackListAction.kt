/*
 * Wraps the activity's feedback-list call as a click callback.
 */
package com.eldavel.ui

class ViewFeedbackListAction(private val activity: DetailWarningInboxActivity) : () -> Unit { override fun invoke() = activity.viewFeedbackList() }
