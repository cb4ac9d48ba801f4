// Stand-in for RxTool's RxKit (not served): RxFileTool's file checks over java.io.File.
package com.tamsiree.rxkit;

import java.io.File;
import java.io.IOException;

public class RxFileTool {

  /** True when path names a directory, creating it and its parents if needed. */
  public static boolean createOrExistsDir(String path) {
    if (path == null) {
      return false;
    }
    File dir = new File(path);
    return dir.exists() ? dir.isDirectory() : dir.mkdirs();
  }

  /** True when file is an existing file, or was created together with its parent folders. */
  public static boolean createOrExistsFile(File file) {
    if (file == null) {
      return false;
    }
    if (file.exists()) {
      return file.isFile();
    }
    File parent = file.getParentFile();
    if (parent != null && !parent.exists() && !parent.mkdirs()) {
      return false;
    }
    try {
      return file.createNewFile();
    } catch (IOException e) {
      e.printStackTrace();
      return false;
    }
  }

  public static boolean isFile(String path) {
    return path != null && new File(path).isFile();
  }
}
