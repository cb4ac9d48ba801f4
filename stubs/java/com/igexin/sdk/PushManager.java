// Stand-in for Getui push SDK (not served): no push server here. initialize() gives this install a
// client id (kept in SharedPreferences) and hands it to the app's receiver, i.e. the <service> in
// the manifest whose class extends GTIntentService; sendToReceiver() hands a payload to the same
// receiver as if the server had pushed it. Deliveries run on the main thread.
package com.igexin.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.igexin.sdk.message.GTTransmitMessage;

import java.util.UUID;

public class PushManager {
  private static final String TAG = "PushManager";
  private static final PushManager INSTANCE = new PushManager();

  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  private IUserLoggerInterface logger;
  private Context appContext;
  private String clientId;

  public static PushManager getInstance() {
    return INSTANCE;
  }

  public void setDebugLogger(Context context, IUserLoggerInterface logger) {
    this.logger = logger;
  }

  public void initialize(Context context) {
    appContext = context.getApplicationContext();
    SharedPreferences sp = appContext.getSharedPreferences("getui_push", Context.MODE_PRIVATE);
    clientId = sp.getString("clientid", null);
    if (clientId == null) {
      clientId = UUID.randomUUID().toString().replace("-", "");
      sp.edit().putString("clientid", clientId).apply();
    }
    log("initialize, clientid " + clientId);
    deliver(null);
  }

  public void setBadgeNum(Context context, int num) {
    log("setBadgeNum " + num);
  }

  /**
   * Hands a pushed payload to the app's receiver. Returns false when initialize() has not run or
   * the manifest declares no receiver.
   */
  public boolean sendToReceiver(Context context, byte[] payload) {
    if (clientId == null) {
      log("sendToReceiver before initialize, dropped");
      return false;
    }
    return deliver(new GTTransmitMessage(payload));
  }

  private boolean deliver(GTTransmitMessage msg) {
    Class<? extends GTIntentService> receiver = findReceiver();
    if (receiver == null) {
      log("no GTIntentService declared in the manifest");
      return false;
    }
    Context context = appContext;
    String id = clientId;
    mainHandler.post(() -> {
      try {
        GTIntentService.deliver(receiver, context, id, msg);
      } catch (ReflectiveOperationException e) {
        log("cannot create " + receiver.getName() + ": " + e);
      }
    });
    return true;
  }

  private Class<? extends GTIntentService> findReceiver() {
    try {
      PackageInfo info = appContext.getPackageManager()
          .getPackageInfo(appContext.getPackageName(), PackageManager.GET_SERVICES);
      if (info.services == null) {
        return null;
      }
      for (ServiceInfo service : info.services) {
        try {
          Class<?> type = Class.forName(service.name, false, appContext.getClassLoader());
          if (GTIntentService.class.isAssignableFrom(type)) {
            return type.asSubclass(GTIntentService.class);
          }
        } catch (ClassNotFoundException ignored) {
          // a declared service that is not in this build
        }
      }
    } catch (PackageManager.NameNotFoundException e) {
      log(e.toString());
    }
    return null;
  }

  private void log(String message) {
    Log.i(TAG, message);
    if (logger != null) {
      logger.log(message);
    }
  }
}
