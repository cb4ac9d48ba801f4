// Stand-in for the kit library com.netease.yunxin.kit.common (not served): string checks.
package com.netease.yunxin.kit.common.utils;

public final class StringUtils {

    private StringUtils() {
    }

    /** True for null, "" and text of white space only. */
    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }
}
