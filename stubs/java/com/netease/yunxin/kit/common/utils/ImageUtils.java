// Stand-in for the kit library com.netease.yunxin.kit.common (not served): image file helpers.
package com.netease.yunxin.kit.common.utils;

import android.graphics.BitmapFactory;

public final class ImageUtils {

    private ImageUtils() {
    }

    /** {width, height} of the image file at path, or null if it is not a readable image. */
    public static int[] getSize(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        return new int[] {options.outWidth, options.outHeight};
    }
}
