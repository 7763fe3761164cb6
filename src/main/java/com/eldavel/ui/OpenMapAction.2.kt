/*
 * Opens Google Maps through the activity at the loaded site's coordinates.
 */
package com.eldavel.ui

import com.eldavel.entity.MapIntentParam

/** 지도 열기 */
internal class OpenMapAction(
  private val activity: DetailWarningSiteActivity,
) : () -> Unit {
  override fun invoke() {
    // Does nothing while the activity has no site loaded. The third MapIntentParam argument is
    // fixed at 0.
    activity.detailWarningSite?.let { site ->
      val param = MapIntentParam(
        site.latitude,
        site.longitude,
        0,
        site.districtName(),
        site.routeName,
        site.section,
      )
      activity.openGoogleMap(param)
    }
  }
}
