/*
 * Helpers that turn raw tracking data into display strings. calculateDistance adds up the
 * straight-line gaps along a route of map points and returns kilometres as text.
 * getFormattedStopwatchTime turns a count of seconds into an hours:minutes:seconds clock string.
 */
package com.eldavel.tracking

import android.location.Location
import com.mapbox.geojson.Point
import java.math.RoundingMode
import java.text.DecimalFormat

object TrackingUtil{

    /**
     * Pads only to a minimum of two digits, so 5 becomes "05" and 123 stays "123".
     */
    private fun addPad(value: Long): String {
        return value.toString().padStart(2, '0')
    }

    /**
     * Needs at least one point, because an empty list makes points[0] throw. A single point gives
     * "0".
     */
    fun calculateDistance(points: MutableList<Point>): String {
        val decimalFormat = DecimalFormat("#.##")
        // CEILING rounds up to two decimals, so 1.231 km becomes "1.24". The decimal separator
        // follows the default locale.
        decimalFormat.roundingMode = RoundingMode.CEILING
        var distance = 0.0

        // Sum the distances between consecutive points, in kilometres
        var previous = points[0]
        for (i in 1 until points.size) {
            val point = points[i]
            val results = FloatArray(1)
            Location.distanceBetween(
                previous.latitude(),
                previous.longitude(),
                point.latitude(),
                point.longitude(),
                results
            )

            // distanceBetween writes metres into results[0], so each gap is divided by 1000 to get
            // kilometres.
            distance += results[0] / 1000.0
            previous = point
        }

        return decimalFormat.format(distance)
    }

    /**
     * Worked example: 3725 seconds gives 1 hour, 62 % 60 = 2 minutes and 5 seconds, which is
     * "01:02:05".
     */
    fun getFormattedStopwatchTime(totalSeconds: Long): String {
        val hours = totalSeconds / 3600
        val minutes = totalSeconds / 60 % 60
        val seconds = totalSeconds % 60
        return addPad(hours) + ":" + addPad(minutes) + ":" + addPad(seconds)
    }
}
