/*
 * Opens the photo options screen for the activity's current warning site. It groups the site's
 * photos into one wrapper per category and titles the screen with the route and section. It does
 * nothing if no site is loaded.
 */
package com.eldavel.ui

import Db.Function0
import app.intents.createIntentPhotoOptionActivity
import com.eldavel.entity.DetailWarningSite
import com.eldavel.entity.RemotePhoto
import com.eldavel.entity.ReportPhotoWrapper
import com.eldavel.util.Util
import kotlin.jvm.internal.Lambda

private class ShowPhotoOptionsAction(private val activity: DetailWarningSiteActivity) : Lambda<Unit>(0), Function0<Unit> {
	override fun invoke() {
		val warningSite = activity.detailWarningSite
		if (warningSite != null) {
			val listReportPhotoWrapper = ArrayList<ReportPhotoWrapper>()
			val listBasePhoto = warningSite.photos
			// one wrapper per photo category, in order of first appearance
			val listRemotePhoto =
				listBasePhoto.distinctBy { remotePhoto: RemotePhoto -> remotePhoto.category }
			for (remotePhoto: RemotePhoto in listRemotePhoto) {
				// Photos in categories A, B, A yield two wrappers, A then B, each holding what
				// selectedRemotePhotoFilter returns for its category.
				val listRemotePhotoByCategory =
					Util.selectedRemotePhotoFilter(warningSite.photos, remotePhoto.category)
				val reportPhotoWrapper = ReportPhotoWrapper(
				remotePhoto.category,
				listRemotePhotoByCategory)
				listReportPhotoWrapper.add(reportPhotoWrapper)
			}
			val title = "${warningSite.route} - ${warningSite.section}"
			// hasUrl follows the site's allowDownloadPhoto flag.
			val intentPhotoOptionActivity = activity.intentFactory.createIntentPhotoOptionActivity(
				context = activity,
				listReportPhotoWrapper = listReportPhotoWrapper,
				title = title,
				hasUrl = warningSite.allowDownloadPhoto)
			activity.startActivity(intentPhotoOptionActivity)
		}
	}
}
