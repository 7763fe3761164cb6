/*
 * Carries the preview_url value that Gson reads from an address-update response; equality and
 * hashing depend on that one string, and a null hashes to 0.
 */
package com.eldavel.rest.response

import com.google.gson.annotations.SerializedName

class UpdateAddressResponse : BaseResponse() {

  @SerializedName(value = "preview_url")
  val previewUrl: String? = null

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UpdateAddressResponse) return false

    return previewUrl == other.previewUrl
  }

  override fun hashCode(): Int {
    return previewUrl?.hashCode() ?: 0
  }

  override fun toString(): String =
    "UpdateAddressResponse(previewUrl=$previewUrl)"

}
