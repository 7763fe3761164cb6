/*
 * Response holding the DetailTrackingClaim under "data", exposed read-only as trackingClaim.
 */
package com.eldavel.rest.response

import com.google.gson.annotations.SerializedName
import com.eldavel.entity.DetailTrackingClaim

class DetailTrackingClaimResponse : BaseResponse() {
	@SerializedName("data")
	lateinit var trackingClaim: DetailTrackingClaim
		private set

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is DetailTrackingClaimResponse) return false

		// Compares only the claim, so inherited code, status and msg do not matter.
		if (trackingClaim != other.trackingClaim) return false

		return true
	}

	override fun hashCode(): Int {
		return trackingClaim.hashCode()
	}

	override fun toString(): String {
		return "DetailTrackingClaimResponse(trackingClaim=$trackingClaim)"
	}
}
