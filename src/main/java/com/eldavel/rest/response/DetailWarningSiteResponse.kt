/*
 * Reads the "data" object into a DetailWarningSite that callers can read but not reassign.
 */
package com.eldavel.rest.response

import com.google.gson.annotations.SerializedName
import com.eldavel.entity.DetailWarningSite

class DetailWarningSiteResponse : BaseResponse() {
	@SerializedName("data")
	lateinit var detailWarningSite: DetailWarningSite
		private set

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is DetailWarningSiteResponse) return false

		if (detailWarningSite != other.detailWarningSite) return false

		return true
	}

	/**
	 * Hashes only the site, in step with equals, and throws if the lateinit was never filled.
	 */
	override fun hashCode(): Int {
		return detailWarningSite.hashCode()
	}

	override fun toString(): String {
		return "DetailWarningSiteResponse(detailWarningSite=$detailWarningSite)"
	}
}
