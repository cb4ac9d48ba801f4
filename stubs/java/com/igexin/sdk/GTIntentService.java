// Stand-in for Getui push SDK (not served): base class of the app's push receiver. The receiver is
// declared as a <service> in the app's manifest; PushManager finds it there and calls it in-process.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.message.GTTransmitMessage;

public abstract class GTIntentService extends Service {

  public abstract void onReceiveClientId(Context context, String clientid);

  public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  /** Creates the receiver on the given context, lets it handle one event, then destroys it. */
  static void deliver(Class<? extends GTIntentService> type, Context context, String clientId,
      GTTransmitMessage msg) throws ReflectiveOperationException {
    GTIntentService service = type.getDeclaredConstructor().newInstance();
    service.attachBaseContext(context);
    service.onCreate();
    try {
      if (msg == null) {
        service.onReceiveClientId(context, clientId);
      } else {
        service.onReceiveMessageData(context, msg);
      }
    } finally {
      service.onDestroy();
    }
  }
}
