/*
 * Carries the receipt string that Gson reads from a claim-upload response; two instances are equal
 * when their receipts match, and a null receipt hashes to 0.
 */
package com.eldavel.rest.response

import com.google.gson.annotations.SerializedName

class UploadClaimResponse : BaseResponse() {

  @SerializedName("receipt")
  val receipt: String? = null

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UploadClaimResponse) return false

    return receipt == other.receipt
  }

  override fun hashCode(): Int {
    return receipt?.hashCode() ?: 0
  }

  override fun toString(): String =
    "UploadClaimResponse(receipt=$receipt)"

}
