/*
 * Declares a Retrofit GET call to the mapbox/direction path that sends from, to and package as
 * query parameters and emits one parsed DetailLocationResponse.
 */
package com.eldavel.rest;

import io.reactivex.Single;

import com.eldavel.rest.response.DetailLocationResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CommonRestService {

    /**
     * With encoded = false, Retrofit percent-encodes the from and to values itself, so callers
     * pass them unescaped.
     */
    @GET("mapbox/direction")
    Single<DetailLocationResponse> detailLocation(@Query(value = "from", encoded = false) String from,
                                                @Query(value = "to", encoded = false) String to,
                                                @Query("package") String packageName);

}
