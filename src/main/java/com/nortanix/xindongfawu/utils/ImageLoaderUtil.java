/*
 * Static helpers that load an image URL into an ImageView through Glide. Each one first swaps an
 * empty or null url for "-". The placeHolder argument is used only as the error image; the loading
 * placeholder, where one is set, is always the default avatar drawable.
 */
package com.nortanix.xindongfawu.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.Headers;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.nortanix.xindongfawu.R;

import java.util.HashMap;
import java.util.Map;

public class ImageLoaderUtil {

    /**
     * 加载普通图片
     */
    public static void loadNormal(Context context, String url, ImageView imageView, int placeHolder) {
        // Swapping in "-" hands Glide a non-empty string model in place of an empty or null one.
        if (TextUtils.isEmpty(url)) {
            url = "-";
        }
        Glide.with(context)
                .load(url)
                .placeholder(R.drawable.icon_48_default_avatar)
                .error(placeHolder)
                .into(imageView);
    }

    /**
     * 加载需要加请求头的普通图片
     */
    public static void loadNormalWithHeader(Context context, String url, ImageView imageView, int placeHolder) {

        if (TextUtils.isEmpty(url)) {
            url = "-";
        }
        // Glide calls getHeaders when it fetches, and each call builds a fresh map holding only a
        // Referer entry.
        Headers headers = new Headers() {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> header = new HashMap<String, String>();
                header.put("Referer", "image-host.example");
                return header;
            }
        };

        // Wrapping the url in a GlideUrl is how the custom headers travel with the request. The
        // "-" substitute is wrapped in the same way.
        GlideUrl glideUrl = new GlideUrl(url, headers);

        Glide.with(context)
                .load(glideUrl)
                .placeholder(R.drawable.icon_48_default_avatar)
                .error(placeHolder)
                .into(imageView);
    }

    /**
     * 设置圆角图片。圆角半径为10
     */
    public static void loadRound(Context context, String url, ImageView imageView, int placeHolder) {
        if (TextUtils.isEmpty(url)) {
            url = "-";
        }
        // RoundedCorners(10) rounds the bitmap corners with a radius of 10 pixels; the transform
        // is applied to the decoded bitmap.
        Glide.with(context)
                .load(url)
                .placeholder(R.drawable.icon_48_default_avatar)
                .error(placeHolder)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(10)))
                .into(imageView);
    }

    /**
     * 设置圆形图片
     */
    public static void loadCircle(Context context, String url, ImageView imageView, int placeHolder) {

        if (TextUtils.isEmpty(url)) {
            url = "-";
        }
        // circleCrop center-crops the image to a circle. dontAnimate turns off the fade when the
        // image is shown.
        RequestOptions options = new RequestOptions().circleCrop().dontAnimate();
        // Unlike the other helpers, no loading placeholder is set here, so only the error image
        // applies.
        Glide.with(context).load(url).error(placeHolder).apply(options).into(imageView);
    }
}
