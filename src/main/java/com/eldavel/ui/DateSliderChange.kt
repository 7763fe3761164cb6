/*
 * Turns a picked date in epoch milliseconds into an edit request for one disaster: the mode chosen
 * at construction picks the field name, and the body goes to the activity's view model.
 */
package com.eldavel.ui

import com.eldavel.entity.DetailDisaster
import com.eldavel.rest.body.EditDisasterBody
import com.eldavel.util.Util
import java.util.Date
import ld.a_2

/**
 * Sends the picked date as the start or end of the disaster duration.
 */
internal class DateSliderChange(
    private val mode: DetailDisasterActivity.DateMode,
    private val activity: DetailDisasterActivity,
    private val detailDisaster: DetailDisaster
) : (Long) -> Unit {
    override fun invoke(dateMillis: Long) {
        a_2.a.a("Date " + Util.formattedDate(Date(dateMillis)));
        // Any mode other than Start, End included, maps to "duration_to".
        val field =
            if (mode == DetailDisasterActivity.DateMode.Start) "duration_from" else "duration_to"
        val body = EditDisasterBody(detailDisaster.disasterId, field, dateMillis)
        activity.disasterViewModel.editDetailDisaster(body)
    }
}
