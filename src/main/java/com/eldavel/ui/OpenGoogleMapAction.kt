/*
 * Builds map parameters from the report's coordinates, district, route and section, then asks the
 * activity to open the map with them.
 */
package com.eldavel.ui

import com.eldavel.entity.DetailReport
import com.eldavel.entity.MapIntentParam

class OpenGoogleMapAction(
    private val isGoodWeather: Boolean,
    private val report: DetailReport,
    private val activity: DetailReportActivity
): () -> Unit {
    override fun invoke() {
        // Photos are sent only in good weather: the first photo of each category, capped at three.
        // For example, categories A, A, B, C, D yield the first A, B and C photos.
        val photoInfo = if (isGoodWeather) {
            report.photos.distinctBy { it.category }.take(3)
        } else {
            emptyList()
        }

        val info = MapIntentParam(
            latitude = report.latitude,
            longitude = report.longitude,
            0,
            districtId = report.districtName(),
            roadId = report.routeName,
            section = report.section,
            photoInfo = photoInfo
        )

        activity.openGoogleMap(info)
    }
}
