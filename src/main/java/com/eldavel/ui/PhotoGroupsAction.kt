/*
 * Groups the open report's photos by category and opens the photo option screen with those groups,
 * titled "route - section"; nothing happens while detailReport is null.
 */
package com.eldavel.ui

import com.eldavel.entity.RemotePhoto
import com.eldavel.entity.ReportPhotoWrapper
import com.eldavel.util.Util

class PhotoGroupsAction(private val activity: DetailReportActivity) : () -> Unit {
    override fun invoke() {
        activity.detailReport?.run {
            val list = ArrayList<ReportPhotoWrapper>()
            // Makes one wrapper per distinct category, in first-seen order: categories A, B, A
            // yield wrappers A and B. The photos argument is still the report's list, not the
            // local being declared.
            photos.distinctBy(RemotePhoto::category).forEach {
                val photos = Util.selectedRemotePhotoFilter(photos, it.category)
                val wrapper = ReportPhotoWrapper(it.category, photos)
                list.add(wrapper)
            }
            // Wrappers whose photoType is static_map are removed before the screen opens.
            list.removeIf { it.photoType == "static_map" }
            val toolbarTitle = "$route - $section"
            activity.startActivity(
                activity.intentFactory.createIntentPhotoOptionActivity(
                    activity,
                    list,
                    toolbarTitle,
                    allowDownloadPhoto = allowDownloadPhoto,
                    position = 0
                )
            )
        }
    }
}
