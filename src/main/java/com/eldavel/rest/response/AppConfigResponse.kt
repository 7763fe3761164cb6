/*
 * Gson target that reads the "data" object into a private AppConfig. Equality, hashing and text
 * use only that object and ignore the inherited code, status and msg.
 */
package com.eldavel.rest.response

import com.google.gson.annotations.SerializedName
import com.eldavel.entity.AppConfig

class AppConfigResponse : BaseResponse() {
    @SerializedName("data")
    private lateinit var appConfig: AppConfig

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppConfigResponse) return false

        if (appConfig != other.appConfig) return false

        return true
    }

    override fun hashCode(): Int {
        return appConfig.hashCode()
    }

    override fun toString(): String {
        return "AppConfigResponse(appConfig=$appConfig)"
    }

}
