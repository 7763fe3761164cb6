/*
 * Replaces the activity's pending photo list with the received bodies, then starts the upload from
 * index 0.
 */
package com.eldavel.ui

import com.eldavel.rest.body.DisasterBody

class PhotoListReceiver(
    private val activity: DisasterActivity,
) : ((List<DisasterBody>) -> Unit) {
    override fun invoke(it: List<DisasterBody>) {
        activity.photoToSubmit.clear()
        activity.photoToSubmit.addAll(it)
        activity.startUploadDisaster(0)
    }
}
