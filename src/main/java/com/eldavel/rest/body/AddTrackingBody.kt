/*
 * Gson request body that links a tracking id to a route and a section range, sent under the
 * snake_case keys from SerializedName.
 */
package com.eldavel.rest.body

import com.google.gson.annotations.SerializedName

data class AddTrackingBody(
        @SerializedName("tracking_id")
        private var trackingId: Int?,
        @SerializedName("route_id")
        private var routeId: Int?,
        @SerializedName("section_start")
        private var sectionStart: String?,
        @SerializedName("section_end")
        private var sectionEnd: String?
)
