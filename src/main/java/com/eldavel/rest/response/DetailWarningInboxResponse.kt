/*
 * Unlike the other detail responses, keeps its "data" DetailWarningInbox nullable, so a response
 * without that key can still be read.
 */
package com.eldavel.rest.response

import com.google.gson.annotations.SerializedName
import com.eldavel.entity.DetailWarningInbox

class DetailWarningInboxResponse : BaseResponse() {
	@SerializedName("data")
	var detailWarningInbox: DetailWarningInbox? = null
		private set

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is DetailWarningInboxResponse) return false

		if (detailWarningInbox != other.detailWarningInbox) return false

		return true
	}

	/**
	 * A missing payload hashes to 0, and two responses that both lack one compare equal.
	 */
	override fun hashCode(): Int {
		return detailWarningInbox?.hashCode() ?: 0
	}

	override fun toString(): String {
		return "DetailWarningInboxResponse(detailWarningInbox=$detailWarningInbox)"
	}
}
