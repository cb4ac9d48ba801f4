// Stand-in for the kit library com.netease.yunxin.kit.common (not served): screen size.
package com.netease.yunxin.kit.common.utils;

import android.content.res.Resources;

public final class ScreenUtils {

    private ScreenUtils() {
    }

    /** Width of the display in pixels. */
    public static int getDisplayWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
