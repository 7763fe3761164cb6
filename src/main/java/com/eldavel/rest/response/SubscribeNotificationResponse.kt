/*
 * Carries the company and district subscription lists that Gson parses from a server response, and
 * builds equality, hashing and printing from those two lists.
 */
package com.eldavel.rest.response

import com.google.gson.annotations.SerializedName

class SubscribeNotificationResponse : BaseResponse() {
  @SerializedName("company")
  val companies: List<SubscribeItem>? = null

  @SerializedName("district")
  val districts: List<SubscribeItem>? = null

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SubscribeNotificationResponse) return false

    if (companies != other.companies) return false
    return districts == other.districts
  }

  override fun hashCode(): Int {
    // A missing list hashes as 0, which matches equals, where two null lists compare equal.
    var result = companies?.hashCode() ?: 0
    result = 31 * result + (districts?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
      "SubscribeNotificationResponse(companies=$companies, districts=$districts)"

}
