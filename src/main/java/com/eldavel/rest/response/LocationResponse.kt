/*
 * Maps a JSON body of lookup data (categories, inspection and package categories, states under the
 * "data" key, photo limits, quarries and inspection settings) plus app configuration values onto
 * one object, with each key named by its @SerializedName. Every constructor parameter has a
 * default, so Kotlin also emits a no-argument constructor, and Gson can start from these defaults
 * and overwrite only the keys present in the JSON. equals, hashCode and toString are written by
 * hand over the twelve properties of this class and must be kept in step, so adding a property
 * means updating all three.
 */
package com.eldavel.rest.response

import com.google.gson.annotations.SerializedName
import com.eldavel.entity.AppConfig
import com.eldavel.entity.Category
import com.eldavel.entity.CommonIdNameItem
import com.eldavel.entity.MaxPhotoCategory
import com.eldavel.entity.QuantityVillageRoadAttrs
import com.eldavel.entity.RemoteInspectionCategory
import com.eldavel.entity.RemoteState

class LocationResponse(
        @SerializedName("categories")
        val categories: MutableList<Category> = mutableListOf(),
        @SerializedName("inspection_category")
        val inspectionCategory: MutableList<RemoteInspectionCategory> = mutableListOf(),
        @SerializedName("package_category")
        val packageCategory: List<Category> = mutableListOf(),
        @SerializedName("data")
        val states: MutableList<RemoteState> = mutableListOf(),
        @SerializedName("allow_multiple_quantity_pothole")
        val allowMultipleQuantityPothole:Boolean = true,
        @SerializedName("photo_category")
        val maxPhotoCategory: List<MaxPhotoCategory> = mutableListOf(),
        @SerializedName("app_config")
        val appConfig: AppConfig? = null,

        @SerializedName("quarry_list")
        val quarryList: List<CommonIdNameItem> = mutableListOf(),

        @SerializedName("m2_coldmix_hotmix")
        val coldMixHotMixMeterSquare:Int=0,

        @SerializedName("total_tan_docket")
        val totalTanDocket:Float= 9.99f,

        @SerializedName("total_receipt_docket_allow")
        val totalReceiptDocketAllow: Int =1,

        @SerializedName("inspection_jk")
        val quantityVillageRoadAttrs: QuantityVillageRoadAttrs? =null

): BaseResponse() {
        override fun toString(): String {
                return "LocationResponse(categories=$categories, inspectionCategory=$inspectionCategory, packageCategory=$packageCategory, states=$states, allowMultipleQuantityPothole=$allowMultipleQuantityPothole, maxPhotoCategory=$maxPhotoCategory, appConfig=$appConfig, quarryList=$quarryList, coldMixHotMixMeterSquare=$coldMixHotMixMeterSquare, totalTanDocket=$totalTanDocket, totalReceiptDocketAllow=$totalReceiptDocketAllow, quantityVillageRoadAttrs=$quantityVillageRoadAttrs)"
        }

        /**
         * Folds each property in declaration order as result = 31 * result + h. Int properties add
         * their raw value, and a null appConfig or quantityVillageRoadAttrs adds 0. If two objects
         * differ only by 2 in coldMixHotMixMeterSquare, their results differ by 2 right after that
         * step, and then by 2·31³ (with Int wrap-around) once the three later steps have each
         * multiplied by 31.
         */
        override fun hashCode(): Int {
                var result = categories.hashCode()
                result = 31 * result + inspectionCategory.hashCode()
                result = 31 * result + packageCategory.hashCode()
                result = 31 * result + states.hashCode()
                result = 31 * result + allowMultipleQuantityPothole.hashCode()
                result = 31 * result + maxPhotoCategory.hashCode()
                result = 31 * result + (appConfig?.hashCode() ?: 0)
                result = 31 * result + quarryList.hashCode()
                result = 31 * result + coldMixHotMixMeterSquare
                result = 31 * result + totalTanDocket.hashCode()
                result = 31 * result + totalReceiptDocketAllow
                result = 31 * result + (quantityVillageRoadAttrs?.hashCode() ?: 0)
                return result
        }

        /**
         * Lists compare element by element in order, so a MutableList and a List that hold equal
         * items in the same order count as equal.
         */
        override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is LocationResponse) return false

                if (categories != other.categories) return false
                if (inspectionCategory != other.inspectionCategory) return false
                if (packageCategory != other.packageCategory) return false
                if (states != other.states) return false
                if (allowMultipleQuantityPothole != other.allowMultipleQuantityPothole) return false
                if (maxPhotoCategory != other.maxPhotoCategory) return false
                if (appConfig != other.appConfig) return false
                if (quarryList != other.quarryList) return false
                if (coldMixHotMixMeterSquare != other.coldMixHotMixMeterSquare) return false
                // compareTo is used here instead of != so that equals agrees with Float.hashCode:
                // NaN equals NaN, while 0.0f and -0.0f are unequal.
                if (totalTanDocket.compareTo(other.totalTanDocket) != 0) return false
                if (totalReceiptDocketAllow != other.totalReceiptDocketAllow) return false
                if (quantityVillageRoadAttrs != other.quantityVillageRoadAttrs) return false

                return true
        }
}
