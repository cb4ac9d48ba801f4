// Stand-in for the carrier one-key login SDK (not served): receives the answer of getLoginToken as
// JSON, {"code":"600000","token":"..."} on success, another code and "msg" on failure.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
  void onTokenSuccess(String ret);

  void onTokenFailed(String ret);
}
