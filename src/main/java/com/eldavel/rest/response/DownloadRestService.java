package com.eldavel.rest.response;

import Ta.Call;

import hd.Response;

import kd.GET;
import kd.Headers;
import kd.Path;
import kd.Streaming;

import okhttp3.ResponseBody;

public interface DownloadRestService {

    @GET("model/{file_name}")
    @Streaming
    @Headers({"Content-Type:application/octet-stream"})
    Call<Response<ResponseBody>> downloadFile(@Path("file_name") String fileName);
}
