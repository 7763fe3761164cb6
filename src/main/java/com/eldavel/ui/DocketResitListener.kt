/*
 * Opens the docket's image in the image viewer when the bottom sheet reports a tap, wrapping that
 * one image as a single-item photo list.
 */
package com.eldavel.ui

import com.eldavel.bottomsheet.DocketViewerBottomSheet
import com.eldavel.entity.Docket
import com.eldavel.entity.RemotePhoto

class DocketResitListener(
    private val sheet: DocketViewerBottomSheet,
    private val activity: DetailReportActivity,
    private val docket: Docket
) : DocketViewerBottomSheet.DocketListener {

    override fun onDocketImageClicked() {
        val photos = ArrayList<RemotePhoto>()
        // Only the image comes from the docket; coordinates are zero and the timestamp is the
        // moment of the tap.
        photos.add(RemotePhoto(1, "docket", 0.0, 0.0, System.currentTimeMillis(), docket.image))
        sheet.startActivity(
            activity.intentFactory.createIntentImageViewerActivity(
                activity,
                "docket",
                photos,
                true,
                position = 0
            )
        )
    }
}
