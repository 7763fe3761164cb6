/*
 * Declares a Retrofit call that downloads model/{file_name} as a raw byte stream.
 */
package com.eldavel.rest.response;

import io.reactivex.Single;

import retrofit2.Response;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Streaming;

import okhttp3.ResponseBody;

public interface DownloadRestService {

    @GET("model/{file_name}")
    @Streaming
    @Headers({"Content-Type:application/octet-stream"})
    Single<Response<ResponseBody>> downloadFile(@Path("file_name") String fileName);
}
