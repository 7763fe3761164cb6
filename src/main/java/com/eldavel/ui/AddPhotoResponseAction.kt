/*
 * Wraps the activity's photo-response call as a no-argument click callback.
 */
package com.eldavel.ui

class AddPhotoResponseAction(private val activity: DetailWarningInboxActivity) : () -> Unit { override fun invoke() = activity.addPhotoResponse() }
