// Stand-in for RxTool's RxKit (not served): RxToast shows plain android Toasts. It needs no init:
// the context is the application of the activities RxActivityTool tracks. Calls from other threads
// are posted to the main thread.
package com.tamsiree.rxkit.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.tamsiree.rxkit.RxActivityTool;

public class RxToast {
  private static final Handler MAIN = new Handler(Looper.getMainLooper());

  public static void showToast(String text) {
    show(text);
  }

  public static void info(String text) {
    show(text);
  }

  private static void show(final String text) {
    final Context context = RxActivityTool.getContext();
    if (context == null) {
      return;
    }
    if (Looper.myLooper() == Looper.getMainLooper()) {
      Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    } else {
      MAIN.post(() -> Toast.makeText(context, text, Toast.LENGTH_SHORT).show());
    }
  }
}
