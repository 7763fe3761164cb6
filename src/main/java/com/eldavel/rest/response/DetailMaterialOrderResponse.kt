/*
 * Response holding one DetailMaterialOrder read from "data". Its identity for equality and hashing
 * is that order alone.
 */
package com.eldavel.rest.response

import com.google.gson.annotations.SerializedName
import com.eldavel.entity.DetailMaterialOrder

class DetailMaterialOrderResponse : BaseResponse(){
    @SerializedName("data")
    lateinit var detailMaterialOrder: DetailMaterialOrder
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DetailMaterialOrderResponse) return false

        // Inherited envelope fields are left out, so responses with different codes but the same
        // order count as equal.
        if (detailMaterialOrder != other.detailMaterialOrder) return false

        return true
    }

    override fun hashCode(): Int {
        return detailMaterialOrder.hashCode()
    }

    override fun toString(): String {
        return "DetailMaterialOrderResponse(detailMaterialOrder=$detailMaterialOrder)"
    }
}
