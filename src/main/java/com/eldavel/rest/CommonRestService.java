package com.eldavel.rest;

import Ta.Call;

import com.eldavel.rest.response.DetailLocationResponse;

import kd.GET;
import kd.Query;

public interface CommonRestService {

    /**
     * encoded = false has the query values percent-encoded when the request URL is built.
     */
    @GET("mapbox/direction")
    Call<DetailLocationResponse> detailLocation(@Query(value = "from", encoded = false) String from,
                                                @Query(value = "to", encoded = false) String to,
                                                @Query("package") String packageName);

}
