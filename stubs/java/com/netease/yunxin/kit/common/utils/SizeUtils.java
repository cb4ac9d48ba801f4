// Stand-in for the kit library com.netease.yunxin.kit.common (not served): unit conversion.
package com.netease.yunxin.kit.common.utils;

import android.content.res.Resources;

public final class SizeUtils {

    private SizeUtils() {
    }

    /** dp to whole pixels on this display, rounded. */
    public static int dp2px(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
