// Stand-in for the carrier one-key login SDK (not served): there is no carrier gateway here. The
// SIM's number is set by a test with setSimNumber; the token stands for that number as
// "onekey-" + number, so the backend stand-in can map it to a user. With no SIM number the request
// fails with 600008. Answers arrive on the main thread.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneNumberAuthHelper {
  private static final String CODE_SUCCESS = "600000";
  private static final String CODE_NO_SIM = "600008";

  private static PhoneNumberAuthHelper instance;
  private static String simNumber;

  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  private TokenResultListener listener;
  private Runnable pending;

  public static synchronized PhoneNumberAuthHelper getInstance(Context context,
      TokenResultListener listener) {
    if (instance == null) {
      instance = new PhoneNumberAuthHelper();
    }
    instance.listener = listener;
    return instance;
  }

  /** Test hook: the number of the SIM in the device; null or empty means no SIM. */
  public static synchronized void setSimNumber(String number) {
    simNumber = number;
  }

  public void getLoginToken(Context context, int timeoutMs) {
    String number;
    synchronized (PhoneNumberAuthHelper.class) {
      number = simNumber;
    }
    TokenResultListener target = listener;
    boolean ok = number != null && !number.isEmpty();
    quitLoginPage();
    String answer;
    try {
      answer = ok
          ? new JSONObject().put("code", CODE_SUCCESS).put("token", "onekey-" + number).toString()
          : new JSONObject().put("code", CODE_NO_SIM).put("msg", "no token").toString();
    } catch (JSONException e) {
      throw new IllegalStateException(e);
    }
    pending = () -> {
      pending = null;
      if (target == null) {
        return;
      }
      if (ok) {
        target.onTokenSuccess(answer);
      } else {
        target.onTokenFailed(answer);
      }
    };
    mainHandler.post(pending);
  }

  /** Closes the login page: an answer not yet delivered is dropped. */
  public void quitLoginPage() {
    if (pending != null) {
      mainHandler.removeCallbacks(pending);
      pending = null;
    }
  }
}
