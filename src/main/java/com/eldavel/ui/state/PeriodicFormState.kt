/*
 * Holds the periodic form's inputs; validated() checks that they are complete, and
 * toPeriodicBody() turns them into the request body.
 */
package com.eldavel.ui.state

import com.eldavel.entity.PeriodicCategory
import com.eldavel.entity.Photo
import com.eldavel.entity.RemoteDistrict
import com.eldavel.entity.RemoteRoute
import com.eldavel.entity.RemoteState
import com.eldavel.rest.body.AddPeriodicBody

data class PeriodicFormState(
    val category: PeriodicCategory? = null,
    val slkNumber: String? = null,
    val state: RemoteState? = null,
    val district: RemoteDistrict? = null,
    val route: RemoteRoute? = null,
    val sectionStart: String? = null,
    val sectionEnd: String? = null,
    val photoList: List<Photo> = emptyList()
) {

    /**
     * Checks category, SLK number, route and both section ends; state, district and photos are not
     * checked, and empty strings still pass.
     */
    fun validated(): Boolean {
        return category != null && slkNumber != null && route != null && sectionStart != null && sectionEnd != null
    }

    /**
     * Sends only ids and text, so a null category or route becomes a null id.
     */
    fun toPeriodicBody(): AddPeriodicBody = AddPeriodicBody(
        category?.categoryId,
        slkNumber,
        route?.routeId,
        sectionStart,
        sectionEnd
    )

}
