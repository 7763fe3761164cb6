/*
 * Edit-profile request body where type is required and the rest default to null. Gson maps the
 * camelCase names to the snake_case keys shown.
 */
package com.eldavel.rest.body

import com.google.gson.annotations.SerializedName

data class EditProfileBody(
	private var type: String,
	private var new: String? = null,
	@SerializedName("firstname")
	private var firstName: String? = null,
	@SerializedName("lastname")
	private var lastName: String? = null,
	@SerializedName("branch_id")
	private var branchId: Int? = null,
	@SerializedName("position_id")
	private var positionId: Int? = null
)
