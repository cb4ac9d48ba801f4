// Stand-in for the logging library com.netease.yunxin.kit.alog (not served): logging, written to
// the Android log.
package com.netease.yunxin.kit.alog;

import android.util.Log;

public final class ALog {

    private ALog() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
