// Stand-in for update-app (not served): asks for the version JSON through the app's HttpManager,
// lets the app's callback parse it, and reports a new version or none, on the main thread. The
// update dialog downloads the apk through the same HttpManager and hands it to the installer with
// a plain ACTION_VIEW intent.
package com.vector.update_app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class UpdateAppManager {
  private static final String TAG = "UpdateAppManager";

  private final Activity activity;
  private final String updateUrl;
  private final HttpManager httpManager;
  private final boolean post;
  private final Map<String, String> params;
  private final String targetPath;
  private final Handler mainHandler = new Handler(Looper.getMainLooper());

  private UpdateAppManager(Builder builder) {
    activity = builder.activity;
    updateUrl = builder.updateUrl;
    httpManager = builder.httpManager;
    post = builder.post;
    params = builder.params == null ? new HashMap<>() : builder.params;
    targetPath = builder.targetPath;
  }

  public void checkNewApp(UpdateCallback callback) {
    HttpManager.Callback answer = new HttpManager.Callback() {
      @Override
      public void onResponse(String result) {
        onMain(() -> handleResponse(result, callback));
      }

      @Override
      public void onError(String error) {
        onMain(() -> callback.onNoNewApp(error));
      }
    };
    if (post) {
      httpManager.asyncPost(updateUrl, params, answer);
    } else {
      httpManager.asyncGet(updateUrl, params, answer);
    }
  }

  private void handleResponse(String json, UpdateCallback callback) {
    UpdateAppBean bean;
    try {
      bean = callback.onParseJson(json);
    } catch (RuntimeException e) {
      callback.onNoNewApp("unreadable version answer: " + e);
      return;
    }
    if (bean != null && bean.isUpdate()) {
      callback.onHasNewApp(bean, this);
    } else {
      callback.onNoNewApp("no new version");
    }
  }

  void showUpdateDialog(UpdateAppBean bean) {
    if (activity.isFinishing()) {
      return;
    }
    AlertDialog.Builder dialog = new AlertDialog.Builder(activity)
        .setTitle("发现新版本 " + bean.getNewVersion())
        .setMessage(bean.getUpdateLog())
        .setPositiveButton("升级", (d, which) -> download(bean))
        .setCancelable(!bean.isConstraint());
    if (!bean.isConstraint()) {
      dialog.setNegativeButton("取消", null);
    }
    dialog.show();
  }

  private void download(UpdateAppBean bean) {
    String url = bean.getApkFileUrl();
    String name = Uri.parse(url).getLastPathSegment();
    String dir = targetPath != null ? targetPath : activity.getCacheDir().getAbsolutePath();
    httpManager.download(url, dir, name == null ? "update.apk" : name,
        new HttpManager.FileCallback() {
          // onBefore and onProgress do nothing in this stub, so no download progress is shown,
          // unlike update-app, whose update dialog shows a progress bar while the apk downloads.
          @Override
          public void onBefore() {
          }

          @Override
          public void onProgress(float progress, long total) {
          }

          @Override
          public void onError(String error) {
            Log.e(TAG, "apk download failed: " + error);
          }

          @Override
          public void onResponse(File file) {
            onMain(() -> install(file));
          }
        });
  }

  private void install(File apk) {
    Intent intent = new Intent(Intent.ACTION_VIEW)
        .setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive")
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    try {
      activity.startActivity(intent);
    } catch (RuntimeException e) {
      Log.e(TAG, "cannot open installer: " + e);
    }
  }

  private void onMain(Runnable action) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
      action.run();
    } else {
      mainHandler.post(action);
    }
  }

  public static class Builder {
    private final Activity activity;
    private final String updateUrl;
    private final HttpManager httpManager;
    private boolean post;
    private Map<String, String> params;
    private String targetPath;

    public Builder(Activity activity, String updateUrl, HttpManager httpManager) {
      this.activity = activity;
      this.updateUrl = updateUrl;
      this.httpManager = httpManager;
    }

    public Builder setPost(boolean post) {
      this.post = post;
      return this;
    }

    public Builder setParams(Map<String, String> params) {
      this.params = params;
      return this;
    }

    /** Folder the apk is downloaded into. */
    public Builder setTargetPath(String targetPath) {
      this.targetPath = targetPath;
      return this;
    }

    public UpdateAppManager build() {
      return new UpdateAppManager(this);
    }
  }
}
