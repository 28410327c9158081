/*
 * Retrofit interface for the app's HTTP calls, returning either RxJava Observables or Retrofit
 * Calls of raw response bodies. Every method takes its URL per call through @Url, except picture
 * upload, which has a fixed relative path. AbstractHttpTask uses the GET and POST methods that
 * take a header map.
 */
package com.seldenia.jameic.http;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Description：网络请求
 *
 */

public interface ApiService {

    /**
     * 网络post请求
     * @param url url
     * @param params 参数
     * @return 返回数据
     */
    @FormUrlEncoded
    @POST
    Observable<ResponseBody> postResponseBody(@HeaderMap Map<String, Object> headers, @Url String url, @FieldMap Map<String, Object> params);

    /**
     * Returns a Call instead of an Observable, so the caller decides whether to execute it or
     * enqueue it.
     */
    @GET
    Call<ResponseBody> downloadFileWithDynamicUrlSync(@Url String fileUrl);

    @Multipart
    @POST("file/pic/upload")
    Call<ResponseBody> uploadFile(@Part("fileName") String fileName, @Part MultipartBody.Part file);

    @GET
    Observable<ResponseBody> downloadPicFromNet(@Url String fileUrl);

    /**
     * 网络get请求
     * @param url url
     * @param params 参数
     * @return 返回json数据
     */
    @GET
    Observable<ResponseBody> getResponseBody(@HeaderMap Map<String, Object> headers, @Url String url, @QueryMap Map<String, Object> params);


    /**
     * Overload of the picture download that also sends a header map.
     */
    @GET
    Observable<ResponseBody> downloadPicFromNet(@HeaderMap Map<String, Object> headers, @Url String url);
}
