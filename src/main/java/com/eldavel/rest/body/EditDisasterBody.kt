/*
 * Holds the request body for editing a disaster. Every field except disasterId and type defaults
 * to null. The private properties can be set only through the constructor or copy, while section,
 * statusId, typeId, meter and remark stay mutable from outside. Water depths are sent as strings.
 */
package com.eldavel.rest.body

import com.google.gson.annotations.SerializedName

data class EditDisasterBody(
    @SerializedName("disaster_id")
    private var disasterId: Int?,
    @SerializedName("type")
    private var type: String,
    @SerializedName("date")
    private var date: Long? = null,
    @SerializedName("route_id")
    private var routeId: Int? = null,
    @SerializedName("section")
    var section: String? = null,
    @SerializedName("status_id")
    var statusId: Int? = null,
    @SerializedName("type_id")
    var typeId: Int? = null,
    @SerializedName("meter")
    var meter: String? = null,
    @SerializedName("water_depth_start")
    private var waterDepthStart: String? = null,
    @SerializedName("water_depth_current")
    private var waterDepthCurrent: String? = null,
    @SerializedName("water_depth_max")
    private var waterDepthMax: String? = null,
    @SerializedName("remark")
    var remark: String? = null,
)
