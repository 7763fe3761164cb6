/*
 * Request body pairing a personal type with its number, serialized under snake_case keys.
 */
package com.eldavel.rest.body

import com.google.gson.annotations.SerializedName

data class EditPersonalBody(
	@SerializedName("personal_type")
	private var personalType: String,
	@SerializedName("personal_no")
	private var personalNo: String
)
