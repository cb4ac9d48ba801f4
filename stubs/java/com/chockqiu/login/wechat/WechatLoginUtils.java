// Stand-in for chockqiu login-wechat (not served): WeChat sign-in is not rebuilt. registerApp keeps
// the app id; login answers on the main thread, by default with a fresh random authorisation code.
// Tests decide the next answer with the static hooks nextLoginSucceeds / nextLoginFails.
package com.chockqiu.login.wechat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class WechatLoginUtils {
  /** The user left the WeChat sign-in page. */
  public static final int ERROR_USER_CANCEL = -2;
  /** The user refused the sign-in. */
  public static final int ERROR_AUTH_DENIED = -4;
  /** registerApp has not been called with an app id. */
  private static final int ERROR_NOT_REGISTERED = -1;

  private static final WechatLoginUtils INSTANCE = new WechatLoginUtils();

  private static String nextCode;
  private static Integer nextError;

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
    nextError = null;
  }

  /** Test hook: the next login fails with this code, e.g. ERROR_USER_CANCEL. */
  public static synchronized void nextLoginFails(int errorCode) {
    nextCode = null;
    nextError = errorCode;
  }

  public void registerApp(Context context, String appId) {
    this.appId = appId;
  }

  public void login(ResultCallback callback) {
    String code;
    Integer error;
    synchronized (WechatLoginUtils.class) {
      code = nextCode;
      error = nextError;
      nextCode = null;
      nextError = null;
    }
    if (error == null && (appId == null || appId.isEmpty())) {
      error = ERROR_NOT_REGISTERED;
    }
    if (error != null) {
      int failed = error;
      mainHandler.post(() -> callback.onFailed(failed));
    } else {
      String granted = code != null ? code : UUID.randomUUID().toString().replace("-", "");
      mainHandler.post(() -> callback.onSuccess(granted));
    }
  }
}
