// Stand-in for chockqiu login-wechat (not served): WeChat sign-in is not rebuilt. registerApp keeps
// the app id; login answers on the main thread, by default with a fresh random authorisation code.
// Tests choose the next code with the static hook nextLoginSucceeds.
package com.chockqiu.login.wechat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class WechatLoginUtils {
  /** registerApp has not been called with an app id. */
  private static final int ERROR_NOT_REGISTERED = -1;

  private static final WechatLoginUtils INSTANCE = new WechatLoginUtils();

  private static String nextCode;

  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  private String appId;

  public interface ResultCallback {
    void onSuccess(String code);

    void onFailed(int errorCode);
  }

  public static WechatLoginUtils getInstance() {
    return INSTANCE;
  }

  /** Test hook: the next login succeeds with this code (null: a random one). */
  public static synchronized void nextLoginSucceeds(String code) {
    nextCode = code;
  }

  public void registerApp(Context context, String appId) {
    this.appId = appId;
  }

  public void login(ResultCallback callback) {
    String code;
    synchronized (WechatLoginUtils.class) {
      code = nextCode;
      nextCode = null;
    }
    if (appId == null || appId.isEmpty()) {
      mainHandler.post(() -> callback.onFailed(ERROR_NOT_REGISTERED));
    } else {
      String granted = code != null ? code : UUID.randomUUID().toString().replace("-", "");
      mainHandler.post(() -> callback.onSuccess(granted));
    }
  }
}
