/*
 * Adds an allow_add flag to the TrackingRoute data of BaseDataResponse, and the flag is false when
 * the key is missing.
 */
package com.eldavel.rest.response;

import com.google.gson.annotations.SerializedName;
import com.eldavel.entity.TrackingRoute;

public class TrackingRouteDataResponse extends BaseDataResponse<TrackingRoute> {
    @SerializedName("allow_add") private boolean allowAdd;

    public final boolean getAllowAdd() {
        return allowAdd;
    }
}
