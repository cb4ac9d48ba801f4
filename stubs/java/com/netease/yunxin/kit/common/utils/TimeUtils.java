// Stand-in for the kit library com.netease.yunxin.kit.common (not served): time unit conversion.
package com.netease.yunxin.kit.common.utils;

public final class TimeUtils {

    private TimeUtils() {
    }

    /** Milliseconds to whole seconds, rounded to the nearest (1500 gives 2). */
    public static long getSecondsByMilliseconds(long milliseconds) {
        return Math.round(milliseconds / 1000.0);
    }
}
