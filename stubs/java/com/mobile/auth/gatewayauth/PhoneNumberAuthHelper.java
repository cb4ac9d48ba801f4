// Stand-in for the carrier one-key login SDK (not served): there is no carrier gateway here. The
// SIM's number is set by a test with setSimNumber; the token stands for that number as
// "onekey-" + number, so the backend stand-in can map it to a user. With no SIM number the request
// fails with 600008; failNextRequest makes the next one fail with a given code. Answers arrive on
// the main thread.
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
  private static String nextFailure;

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

  /** Test hook: the next getLoginToken fails with this code, e.g. "700000". */
  public static synchronized void failNextRequest(String code) {
    nextFailure = code;
  }

  public void getLoginToken(Context context, int timeoutMs) {
    String number;
    String failure;
    synchronized (PhoneNumberAuthHelper.class) {
      number = simNumber;
      failure = nextFailure;
      nextFailure = null;
    }
    TokenResultListener target = listener;
    if (failure == null && (number == null || number.isEmpty())) {
      failure = CODE_NO_SIM;
    }
    quitLoginPage();
    String answer;
    try {
      answer = failure != null
          ? new JSONObject().put("code", failure).put("msg", "no token").toString()
          : new JSONObject().put("code", CODE_SUCCESS).put("token", "onekey-" + number).toString();
    } catch (JSONException e) {
      throw new IllegalStateException(e);
    }
    boolean ok = failure == null;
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
