/*
 * Wraps the DetailTracking object from "data", which only this class can assign.
 */
package com.eldavel.rest.response

import com.google.gson.annotations.SerializedName
import com.eldavel.entity.DetailTracking

class DetailTrackingResponse : BaseResponse() {
	@SerializedName("data")
	lateinit var detailTracking: DetailTracking
		private set

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is DetailTrackingResponse) return false

		if (detailTracking != other.detailTracking) return false

		return true
	}

	/**
	 * Uses the tracking object's hash, and throws if deserialization left it unset.
	 */
	override fun hashCode(): Int {
		return detailTracking.hashCode()
	}

	override fun toString(): String {
		return "DetailTrackingResponse(detailTracking=$detailTracking)"
	}
}
