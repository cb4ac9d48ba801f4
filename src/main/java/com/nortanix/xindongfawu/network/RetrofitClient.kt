/*
 * Builds Retrofit services and runs their Observables. Each call to create builds a new Retrofit
 * and a new OkHttpClient with its own connection pool, using Gson conversion and RxJava2 call
 * adapters. execute subscribes a request on the io scheduler and delivers its results on the
 * Android main thread.
 */
package com.nortanix.xindongfawu.network

import com.nortanix.xindongfawu.network.interceptor.BaseInterceptor
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {

    /**
     * 超时3分钟
     */
    private const val DEFAULT_TIMEOUT = 180


    private fun getRetrofitClient(url: String): retrofit2.Retrofit {

        return retrofit2.Retrofit.Builder().client(getOkHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl(url)
            .build()
    }

    private fun getOkHttpClient(): OkHttpClient {
        val loggingInterceptor = HttpLoggingInterceptor()
        // BODY level logs the full request and response bodies, uploaded files included.
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY//打印日志
        // BaseInterceptor is added before the logger, so the logged request already carries
        // whatever that interceptor adds.
        return OkHttpClient.Builder()
            .addInterceptor(BaseInterceptor(emptyMap()))
            .addInterceptor(loggingInterceptor)
            .readTimeout(DEFAULT_TIMEOUT.toLong(), TimeUnit.SECONDS)
            .callTimeout(DEFAULT_TIMEOUT.toLong(), TimeUnit.SECONDS)
            .connectTimeout(DEFAULT_TIMEOUT.toLong(), TimeUnit.SECONDS)
            .writeTimeout(DEFAULT_TIMEOUT.toLong(), TimeUnit.SECONDS)
            .connectionPool(ConnectionPool(20, 20, TimeUnit.SECONDS))
            .build()
    }

    /**
     * 创建Api接口请求类
     *
     * @param url 请求域名
     * @param <T>     任意请求
     * @return 该请求实例
     */
    fun <T> create(url: String, service: Class<T>?): T {

        if (service == null) {
            throw RuntimeException("Api service is null!")
        }

        return getRetrofitClient(url).create(service)
    }

    /**
     * 执行网络请求的方法
     */
    fun <T> execute(
        observable: Observable<T>,
        subscriber: Observer<in T>?
    ): T? {
        // Only subscriber learns the outcome; nothing here can dispose the request.
        observable.subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber!!)
        // Always returns null; results arrive only through subscriber, and a null subscriber
        // throws NullPointerException at subscribe.
        return null
    }
}
