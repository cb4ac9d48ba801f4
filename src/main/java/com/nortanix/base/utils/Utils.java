package com.nortanix.base.utils;

import android.app.Application;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.nortanix.base.AppObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Helpers of the speech transcription set-up.
 */
public class Utils {

    /**
     * Creates the folder and its parents; true when it exists afterwards.
     */
    public static boolean createDir(String dirPath) {
        File dir = new File(dirPath);
        return dir.isDirectory() || dir.mkdirs();
    }

    /**
     * This install's ANDROID_ID; without one, an id made from the build fingerprint.
     */
    public static String getDeviceId() {
        Application app = AppObject.INSTANCE.getApp();
        String id = app == null ? null
                : Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(id)) {
            id = UUID.nameUUIDFromBytes(String.valueOf(Build.FINGERPRINT).getBytes(StandardCharsets.UTF_8)).toString();
        }
        return id;
    }
}
