/*
 * Generic base response that adds a list read from the "data" key to BaseResponse, for any element
 * type.
 */
package com.eldavel.rest.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BaseDataResponse<Unit> extends BaseResponse {

    @SerializedName("data")
    private List<Unit> data = new ArrayList<>();

    public final List<Unit> getData() {
        return this.data;
    }
}
