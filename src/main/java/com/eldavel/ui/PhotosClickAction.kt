/*
 * A click handler that opens the activity's image viewer with the photos of the DetailPeriodic
 * captured when it was constructed.
 */
package com.eldavel.ui

import com.eldavel.entity.DetailPeriodic

class PhotosClickAction(
    private val activity: DetailPeriodicActivity,
    private val periodic: DetailPeriodic
) : () -> Unit {

    override fun invoke() {

        activity.openImageViewer(
            periodic.photos
        )

    }

}
