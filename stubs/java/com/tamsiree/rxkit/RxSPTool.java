// Stand-in for RxTool's RxKit (not served): RxSPTool keeps values in one SharedPreferences file.
// A missing string reads as "" and a missing boolean as false; putting a null string removes it.
package com.tamsiree.rxkit;

import android.content.Context;
import android.content.SharedPreferences;

public class RxSPTool {
  private static final String FILE = "RxSPTool";

  private static SharedPreferences sp(Context context) {
    return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
  }

  public static void putString(Context context, String key, String value) {
    sp(context).edit().putString(key, value).apply();
  }

  public static String getString(Context context, String key) {
    return sp(context).getString(key, "");
  }

  public static void putBoolean(Context context, String key, boolean value) {
    sp(context).edit().putBoolean(key, value).apply();
  }

  public static boolean getBoolean(Context context, String key) {
    return sp(context).getBoolean(key, false);
  }

  /** Keeps a JSON text under key, in the same file as the other values. */
  public static void putJSONCache(Context context, String key, String json) {
    putString(context, key, json);
  }
}
