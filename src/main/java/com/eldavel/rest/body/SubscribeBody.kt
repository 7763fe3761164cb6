/*
 * Carries company and district ids, each with a mutable subscribe flag that defaults to false,
 * plus a nullable push token and a category id.
 */
package com.eldavel.rest.body

import com.google.gson.annotations.SerializedName

data class SubscribeBody(
	private val company: Int,
	@SerializedName("company_subscribe")
	var companySubscribe: Boolean = false,
	private val district: Int,
	@SerializedName("district_subscribe")
	var districtSubscribe: Boolean = false,
	@SerializedName("pushy_token")
	private val pushyToken: String?,
	@SerializedName("category")
	private val categoryId: Int
)
