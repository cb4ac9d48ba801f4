// Stand-in for Alibaba NUI (not served): the engine ships no model here, so there is nothing to
// copy; the workspace folder is made so the engine's callers find it.
package com.alibaba.idst.nui;

import android.content.Context;

import java.io.File;

public class CommonUtils {

  public static boolean copyAssetsData(Context context) {
    File dir = new File(getModelPath(context));
    return dir.isDirectory() || dir.mkdirs();
  }

  public static String getModelPath(Context context) {
    return new File(context.getFilesDir(), "nui").getAbsolutePath();
  }
}
