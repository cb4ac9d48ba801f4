/*
 * Declares the Retrofit endpoints of a sample API: one GET with a fixed query string and one
 * form-encoded POST. Both come back as an RxJava Observable wrapping BaseResponse<BaseBean>.
 */
package com.nortanix.xindongfawu.network.api;

import com.nortanix.xindongfawu.bean.BaseBean;
import com.nortanix.xindongfawu.bean.BaseResponse;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * BASE_URL ends in a slash so that the relative paths in the annotations resolve under it.
 * demoPost sends catalog as a form field and adds two fixed headers.
 */
public interface Service {

    /**
     * 接口地址
     */
    String BASE_URL = "https://www.wanandroid.com/";

    /**
     * 公共get请求
     */
    @GET("action/apiv2/banner?catalog=1")
    Observable<BaseResponse<BaseBean>> demoGet();

    /**
     * 公共post请求
     */
    @FormUrlEncoded
    @POST("action/apiv2/banner")
    @Headers({"X-Foo: Bar", "X-Ping: Pong"})
    Observable<BaseResponse<BaseBean>> demoPost(@Field("catalog") String catalog);

}
