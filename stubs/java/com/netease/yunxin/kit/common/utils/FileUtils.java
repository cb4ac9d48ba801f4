// Stand-in for the kit library com.netease.yunxin.kit.common (not served): file name helpers.
package com.netease.yunxin.kit.common.utils;

public final class FileUtils {

    private FileUtils() {
    }

    /** The part after the last dot of the file name, without the dot; "" if there is none. */
    public static String getFileExtension(String path) {
        if (path == null) {
            return "";
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }
}
