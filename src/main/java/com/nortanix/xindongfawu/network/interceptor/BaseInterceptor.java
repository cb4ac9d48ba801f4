/*
 * An OkHttp interceptor that rebuilds each outgoing request with headers added: first the caller's
 * map, then a platform tag, then login tokens read from AppCache at the moment of the call. Tokens
 * are looked up per request, so a login or logout takes effect on the next call without rebuilding
 * the client.
 */
package com.nortanix.xindongfawu.network.interceptor;

import com.netease.yunxin.kit.common.utils.StringUtils;
import com.nortanix.xindongfawu.AppCache;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 公共请求头拦截器
 */
public class BaseInterceptor implements Interceptor {

    private Map<String, String> headers;

    /**
     * A null map is replaced with an empty one, so intercept never needs to deal with null.
     */
    public BaseInterceptor(Map<String, String> headers) {
        this.headers = headers;
        if (null == this.headers) {
            this.headers = new HashMap<>();
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // addHeader appends rather than replaces. If the caller's map also holds "platform", the
        // request carries two platform values.
        Request.Builder builder = chain.request().newBuilder();
        if (null != headers && headers.size() > 0) {
            for (String key : headers.keySet()) {
                builder.addHeader(key, headers.get(key));
            }
        }

        builder.addHeader("platform", "android");

        // Each token header is sent only when its value is present; blank tokens are skipped.
        if (!StringUtils.isBlank(AppCache.INSTANCE.getToken())) {
            builder.addHeader("X-Access-Token", AppCache.INSTANCE.getToken());
        }
        if (!StringUtils.isBlank(AppCache.INSTANCE.getYFT_tokenMemoryFirst())) {
            builder.addHeader("token", AppCache.INSTANCE.getYFT_tokenMemoryFirst());
        }
        // LOGINEDUSER prefers the info object's token and falls back to its LOGINEDUSER field. At
        // most one of the two is sent.
        if (AppCache.INSTANCE.getYFTInfo() != null && AppCache.INSTANCE.getYFTInfo().getToken() != null) {
            builder.addHeader("LOGINEDUSER", AppCache.INSTANCE.getYFTInfo().getToken());
        } else if (AppCache.INSTANCE.getYFTInfo() != null && AppCache.INSTANCE.getYFTInfo().getLOGINEDUSER()!=null){
            builder.addHeader("LOGINEDUSER", AppCache.INSTANCE.getYFTInfo().getLOGINEDUSER());
        }
        return chain.proceed(builder.build());
    }

}
