/*
 * Collects toolbox form input. validated decides whether it can be submitted, and toToolboxBody
 * sends only the itemId of the chosen location and worker.
 */
package com.eldavel.ui.state

import com.eldavel.entity.CommonIdNameItem
import com.eldavel.rest.body.ToolboxBody

data class CreateToolboxState(
    val date: Long = 0,
    val time: String? = null,
    val title: String? = null,
    val location: CommonIdNameItem? = null,
    val worker: CommonIdNameItem? = null,
    val companyName: String? = null
) {
    fun toToolboxBody(): ToolboxBody {
        return ToolboxBody(
            date,
            time,
            title,
            worker?.itemId,
            location?.itemId,
            companyName
        )
    }

    /**
     * Passes only with a nonzero date, non-null title, time, worker and location, and a non-empty
     * companyName.
     */
    fun validated(): Boolean {
        return date != 0L && title != null
                && time != null
                && worker != null
                && location != null
                && !companyName.isNullOrEmpty()
    }
}
